/*
 * Gives localized labels for expense report form fields: printField maps a field key to a string
 * resource through getFieldResourceId and reads that string from the Context.
 */
package com.zenrarel.qdf.expensereports.utils

import android.content.Context
import com.zenrarel.qdf.expensereports.R

class ExpenseReportFormUtils {

    enum class ExpenseReportField(val field: String) {
        FieldTitle("FIELD_TITLE"),
        FieldTypology("FIELD_TYPOLOGY"),
        FieldStartDate("FIELD_START_DATE"),
        FieldEndDate("FIELD_END_DATE"),
        FieldComplement("FIELD_COMPLEMENT"),
        FieldCostCenter("FIELD_CGR")
    }

    companion object {

        fun printField(field: String, context: Context): String {
            // Title and typology labels get a trailing "*". For example, if R.string.title reads
            // "Title", the label becomes "Title*". Labels for all other keys are returned
            // unchanged.
            if (field == ExpenseReportField.FieldTitle.field || field == ExpenseReportField.FieldTypology.field) {
                return context.getString(getFieldResourceId(field)) + "*"
            } else {
                return context.getString(getFieldResourceId(field))
            }
        }

        private fun getFieldResourceId(field: String): Int {
            return when (field) {
                ExpenseReportField.FieldTitle.field -> R.string.title
                ExpenseReportField.FieldTypology.field -> R.string.typology
                ExpenseReportField.FieldStartDate.field -> R.string.start_date
                ExpenseReportField.FieldEndDate.field -> R.string.end_date
                ExpenseReportField.FieldComplement.field -> R.string.complement
                // The cost center key's text is FIELD_CGR, so callers must pass that exact string,
                // not the enum name.
                ExpenseReportField.FieldCostCenter.field -> R.string.cgr_a
                else -> 0
            }
        }

    }

}
