package com.zenrarel.qualiacmodule.model

class DynamicFormSeparator(
    id: String,
    text: String,
    val height: Int?
) : DynamicFormField(106, id, text)
