/*
 * Shared constants for the expense reports code: a server compatibility version, identifiers
 * prefixed QLC, request and result codes for activity results, a file provider authority and a
 * shared-preferences key for OCR.
 */
package com.zenrarel.qdf.expensereports

object ExpensesReportConstants {
    const val SERVER_VERSION_COMPATIBILITY = "1"

    const val QLC_EXPENSE_REPORTS_MNEMONIQUE = "QFNNDF"
    const val QLC_EXPENSE_REPORTS_DOCUMENT_TYPE = "NOTEFRAIS"
    const val QLC_EXPENSE_REPORTS_DOCUMENT_ENTITY = "JUSTIFICATIF"

    /**
     * Result codes use 8001 to 8006 and request codes use 9001 to 9007, so no result code equals a
     * request code, and a new code should stay unique within its own range.
     */
    const val RESULT_CODE_SUBMIT = 8001

    const val REQUEST_CODE_CREATE_EXPENSE = 9002

    const val RESULT_CODE_DELETE = 8002
    const val REQUEST_CODE_ADD_GUEST = 9001
    const val RESULT_CODE_GUEST_ADDED = 8003

    const val REQUEST_CODE_SUBMIT_EXPENSE = 9003
    const val REQUEST_CODE_EDIT_EXPENSE = 9004

    const val REQUEST_CODE_EDIT_EXPENSE_REPORT = 9005
    const val REQUEST_CODE_ADD_EXPENSE_REPORT = 9006

    const val RESULT_CODE_EXPENSE_REPORT_ADDED = 8004

    const val API_KEY = "YOUR_API_KEY"

    /**
     * When this authority is used with FileProvider, it has to match the authority declared for
     * that provider.
     */
    const val FILE_PROVIDER = "com.zenrarel.qdf.expensereports.fileprovider"

    const val KEY_SHARED_PREFERENCES_USE_OCR = "KEY_SHARED_PREFERENCES_USE_OCR"

    const val RESULT_CODE_OCR_ENABLED = 8005

    const val RESULT_CODE_OCR_DISABLED = 8006

    const val REQUEST_CODE_UPDATE_SETTINGS = 9007
}
