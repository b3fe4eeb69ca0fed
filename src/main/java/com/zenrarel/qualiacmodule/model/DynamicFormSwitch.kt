/*
 * Models an on/off form field; Java callers read checked through isChecked().
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormSwitch(
    id: String,
    name: String,
    @get:JvmName("isChecked")
    var checked: Boolean
) : DynamicFormField(DynamicFormField.TYPE_BOOLEAN, id, name) {

    fun reverseChecked() {
        checked = !checked
    }
}
