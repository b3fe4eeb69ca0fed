/*
 * Specialises the autocomplete field for dates: values are shown in the edit date format and are
 * only posted when they look like a date.
 */
package com.zenrarel.qualiacmodule.model

import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.utils.DateTimeUtils
import com.zenrarel.qualiacmodule.utils.RegexUtils

/**
 * Used to display and post the result of a date autocomplete
 */
class DynamicFormAutoCompleteDateField(fieldId: String,
                                       fieldName: String,
                                       values: List<KeyValueObject>,
                                       private val canPickOtherDate: Boolean) : DynamicFormAutoCompleteField(fieldId, fieldName, DynamicFormField.TYPE_AUTO_COMPLETE_DATE, values) {

    override fun printField(value: String?): String? {
        // Free text or null fails the match and is shown unchanged.
        return if (RegexUtils.matchFormatDate(value)) {
            DateTimeUtils.getToEditDateFormat(value)
        } else {
            value
        }
    }

    override fun getAutoCompletePostValue(): String? {
        // The key of the selection is posted, not its value, and only if that key matches the date
        // format.
        return if (RegexUtils.matchFormatDate(selectedValue?.key)) {
                selectedValue?.key
        } else {
            null
        }
    }

    override fun getEndIconId(): Int? {
        return if (canPickOtherDate) {R.drawable.ic_calendar} else {null}
    }
}
