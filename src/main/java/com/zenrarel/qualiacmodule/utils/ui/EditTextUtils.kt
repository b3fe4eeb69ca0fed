/*
 * Attaches input filters to an EditText. setInputFilter replaces every existing filter with the
 * single one given, including any android:maxLength limit.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.text.InputFilter
import android.widget.EditText

object EditTextUtils {
    fun setInputFilter(editText: EditText, filter: InputFilter) {
        editText.filters = arrayOf(filter)
    }

    fun getMaxDecimalsDigitsInputFilter(digitsAfterZero: Int): InputFilter {
        // The fixed first argument 60 is passed along unchanged with digitsAfterZero.
        return DecimalDigitsInputFilter(60, digitsAfterZero)
    }
}
