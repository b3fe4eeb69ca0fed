/*
 * Date picker field that keeps the raw formatted date plus start and end limits. It posts the raw
 * date unchanged and shows it converted to an edit or display format depending on whether the
 * field is editable.
 */
package com.zenrarel.qualiacmodule.model

import com.zenrarel.qualiacmodule.utils.DateTimeUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils

/**
 * Used to display and post a date in a Dynamic Form Builder
 */
class DynamicFormDateField(fieldId: String,
                           fieldName: String,
                           formattedDate: String?,
                           startConstraintDate : String?,
                           endConstraintDate: String?) : DynamicFormField(DynamicFormField.TYPE_DATE_PICKER, fieldId, fieldName) {
    var formattedDate: String? = null

    var startConstraintDate: String? = null

    var endConstraintDate: String? = null

    init {
        this.formattedDate = formattedDate
        this.startConstraintDate = startConstraintDate
        this.endConstraintDate = endConstraintDate
        // fieldValue is only set when the date matches the expected format. Editable fields get
        // the edit format, read-only ones the default displayed format.
        if (RegexUtils.matchFormatDate(formattedDate)) {
            fieldValue = if (isEditable()) { DateTimeUtils.getToEditDateFormat(formattedDate) } else {DateTimeUtils.printDateToLocalFormat(formattedDate, DynamicFormField.DEFAULT_DISPLAYED_DATE_FORMAT)}
        }
    }

    override fun getPostValue(): String? {
        return formattedDate
    }

    override fun getDisplayValue(): String {
        // Any date not matching the format, including null, is displayed as an empty string. A
        // null result from the edit-format conversion also gives an empty string.
        return if (RegexUtils.matchFormatDate(formattedDate)) {
            if (isEditable()) { DateTimeUtils.getToEditDateFormat(formattedDate) ?: "" } else {DateTimeUtils.printDateToLocalFormat(formattedDate, DynamicFormField.DEFAULT_DISPLAYED_DATE_FORMAT)}
        } else {
            ""
        }
    }
}
