/*
 * Autocomplete field for plain text: values are shown unchanged and the selection's value is
 * posted, or null when nothing is selected. It shows no end icon.
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormAutoCompleteTextField(fieldId: String,
                                       fieldName: String,
                                       values: List<KeyValueObject>) : DynamicFormAutoCompleteField(fieldId, fieldName, DynamicFormField.TYPE_AUTO_COMPLETE_TEXT, values) {

    override fun printField(value: String?): String? {
        return value
    }

    override fun getAutoCompletePostValue(): String? {
        return selectedValue?.value
    }

    override fun getEndIconId(): Int? {
        return null
    }
}
