/*
 * Base for autocomplete fields: subclasses decide how a value is printed, which value is posted
 * and which end icon appears. This class keeps the current selection and the list of choices.
 */
package com.zenrarel.qualiacmodule.model

/**
 * Base for fields that display and post the result of an autocomplete
 */
abstract class DynamicFormAutoCompleteField(fieldId: String,
                                            fieldName: String,
                                            autoCompleteType: Int,
                                            values: List<KeyValueObject>) : DynamicFormField(autoCompleteType, fieldId, fieldName) {
    @get:JvmName("getSelectedValue")
    protected var selectedValue: KeyValueObject? = null
        private set
    var values: List<KeyValueObject> = values

    abstract fun printField(value: String?): String?
    abstract fun getAutoCompletePostValue(): String?
    abstract fun getEndIconId(): Int?
    override fun getDisplayValue(): String? {
        // Prefers the value of the entry in values whose value equals the selection's value, else
        // the selection's own value. If printing yields null, the field's key-value object or raw
        // fieldValue is shown instead.
        val value = selectedValue?.let {
            values.firstOrNull { field -> it.value == field.value }
        }?.value
        var v = value ?: selectedValue?.value
        v = printField(v)
        if (v == null) {
            if (fieldKeyValue != null) {
                v = printKeyValueObject(fieldKeyValue, false)
            } else {
                v = fieldValue
            }
        }
        return v
    }

    override fun getPostValue(): String? {
        return getAutoCompletePostValue()
    }

    fun setSelectedValue(selected: KeyValueObject?) {
        this.selectedValue = selected
    }
}
