/*
 * Models a form division line whose background colour may be absent.
 */
package com.zenrarel.qualiacmodule.model

class DynamicFormDivisionLine(
    id: String,
    text: String,
    val colorBackground: Int?
) : DynamicFormField(DynamicFormField.TYPE_LINE_DIVISION, id, text)
