package com.zenrarel.qualiacmodule.model

/**
 * Used to display a button in a Dynamic Form Builder
 */
class DynamicFormButtonField(id : String,
                             name : String,
                             @get:JvmName("getStartButtonIconId")
                             val startButtonIconId: Int? = null,
                             val enabled: Boolean) : DynamicFormField(DynamicFormField.TYPE_BUTTON, id, name)
