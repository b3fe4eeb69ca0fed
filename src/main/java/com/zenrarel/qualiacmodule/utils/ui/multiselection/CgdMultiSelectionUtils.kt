/*
 * Builds the selection counter label for a multi selection from a count and two string resources.
 */
package com.zenrarel.qualiacmodule.utils.ui.multiselection

import android.content.Context
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.utils.StringUtils

/**
 * Multi selection utils
 */
object CgdMultiSelectionUtils {

    /**
     * Only a count of exactly 1 picks one_element_selected; 0 and any larger count take
     * number_elements_selected, with the count passed as text, e.g. "3".
     */
    fun printNumberOfSelectedElementsCounter(context: Context, numberOfSelected: Int) : String {
        return StringUtils.getStringWithValue(
            context.getString(
                if (numberOfSelected == 1)
                    R.string.one_element_selected
                else R.string.number_elements_selected
            ),
            *arrayOf(numberOfSelected.toString())
        )
    }

}
