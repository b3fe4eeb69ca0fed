/*
 * Creates a full-width, content-height TextView that has vertical padding only.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.zenrarel.qualiacmodule.R

object TextViewBuilderUtils {
    fun buildTextViewWithPadding(context: Context, paddingTopAndBottom: Int?): TextView {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TextView(context).apply {
            // A null padding falls back to a dimension resource. getDimension returns it in
            // pixels, and toInt truncates it, so 12.75 px becomes 12.
            val padding = paddingTopAndBottom ?: context.resources.getDimension(R.dimen.padding_item_padding_top_bottom).toInt()
            setPadding(0, padding, 0, padding)
            layoutParams = params
        }
    }
}
