/*
 * Models a form separator with an optional height.
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormSeparator(
    id: String,
    text: String,
    val height: Int?
) : DynamicFormField(DynamicFormField.TYPE_SEPARATOR, id, text)
