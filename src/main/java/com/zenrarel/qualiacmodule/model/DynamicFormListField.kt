/*
 * Models a searchable value-list field whose preselected entry becomes the base field's key-value.
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormListField(
    fieldId: String,
    fieldName: String,
    var values: List<KeyValueObject> = mutableListOf(),
    val displayKeys: Boolean,
    selectedValue: KeyValueObject? = null
) : DynamicFormField(DynamicFormField.TYPE_SEARCHABLE_VALUES_LIST, fieldId, fieldName) {

    init {
        fieldKeyValue = selectedValue
    }

    /**
     * Falls back to the raw fieldValue when no entry is selected.
     */
    override fun getDisplayValue(): String? =
        fieldKeyValue?.toString(displayKeys) ?: fieldValue
}
