package com.zenrarel.qualiacmodule.model

/**
 * Used to display a button group in a Dynamic Form Builder and can possibly make a selection on it
 */
class DynamicFormButtonToggleGroup(id : String,
                                   name : String,
                                   val buttons : MutableList<DynamicFormButtonToggleButtonInfo> = mutableListOf(),
                                   @get:JvmName("isSelectionRequired")
                                   val isSelectionRequired : Boolean = true) : DynamicFormField(DynamicFormField.TYPE_BUTTON_TOGGLE_GROUP, id, name) {
    /**
     * Requires a non-empty list so first() cannot throw.
     */
    init {
        //Select the first choice if that field is mandatory
        if (isSelectionRequired && buttons.all { !it.checked } && buttons.isNotEmpty()) {
            // Mutates the caller's button info in place.
            buttons.first().checked = true
        }
    }

    /**
     * Posts the first checked button's data; with none checked, null.
     */
    override fun getPostValue(): String? {
        return buttons.firstOrNull { it.checked }?.let { it.effectiveData }
    }

    class DynamicFormButtonToggleButtonInfo(
            val id: Int,
            val name: String?,
            val icon: Int?,
            var checked: Boolean,
            val effectiveData : String)
}
