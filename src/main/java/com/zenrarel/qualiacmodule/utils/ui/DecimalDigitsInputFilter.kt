/*
 * Limits a decimal text field by checking each edit against the full text it would produce, using
 * a pattern built once from the two limits.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit whose resulting text would have more than maxDigitsBeforeZero digits before the
 * decimal separator ("." or ",") or more than digitsAfterZero after it.
 */
class DecimalDigitsInputFilter(maxDigitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    private val pattern = Regex("-?[0-9]{0,$maxDigitsBeforeZero}" + if (digitsAfterZero > 0) "([.,][0-9]{0,$digitsAfterZero})?" else "")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // With limits 3 and 2, typing "5" after "12.3" yields "12.35", which matches; one more
        // decimal digit would not. Returning null keeps the edit, and "" drops it.
        val result = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        return if (pattern.matches(result)) null else ""
    }
}
