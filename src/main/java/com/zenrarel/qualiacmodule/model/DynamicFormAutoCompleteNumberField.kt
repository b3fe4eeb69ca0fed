/*
 * Autocomplete field for numbers: the value is printed with the integer display rule and the
 * selection's value is posted, or null if nothing is selected. It shows no end icon.
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormAutoCompleteNumberField(fieldId: String,
                                         fieldName: String,
                                         values: List<KeyValueObject>) : DynamicFormAutoCompleteField(fieldId, fieldName, DynamicFormField.TYPE_AUTO_COMPLETE_NUMBER, values) {

    override fun printField(value: String?): String? {
        return getIntegerTypeDisplayValue(value)
    }

    override fun getAutoCompletePostValue(): String? {
        return selectedValue?.value
    }

    override fun getEndIconId(): Int? {
        return null
    }
}
