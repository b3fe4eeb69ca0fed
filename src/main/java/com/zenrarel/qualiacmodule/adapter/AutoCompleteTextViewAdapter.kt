/*
 * Deprecated ArrayAdapter that shows KeyValueObject entries in an autocomplete list. It renders
 * only each item's value, never its key. getView and getDropDownView both send the row to
 * getCustomView, which inflates a new single-line row on every call.
 */
package com.zenrarel.qualiacmodule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.KeyValueObject

/**
 *
 * This class is deprecated and should not be used. Use KeyValueObjectAutoCompleteAdapter adapter instead
 *
 *
 * An adapter for Autocomplete list.
 */
@Deprecated("Use KeyValueObjectAutoCompleteAdapter")
class AutoCompleteTextViewAdapter(context: Context, resource: Int, objects: List<KeyValueObject?>) : ArrayAdapter<KeyValueObject?>(context, resource, objects) {
    /**
     * Builds a new TextView on every read. It is full width and wraps its height, with the
     * padding_item_padding_top_bottom dimension applied to the top and bottom only.
     */
    val textViewWithPadding: TextView
        get() {
            val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val view = TextView(context)
            val padding = context.resources.getDimension(R.dimen.padding_item_padding_top_bottom)
            view.setPadding(0, padding.toInt(), 0, padding.toInt())
            view.layoutParams = params
            return view
        }

    /**
     * convertView is ignored here and in getView, so no row is ever recycled.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    /**
     * Inflates qlc_spinner_text_view without attaching it to parent, then gives its
     * custom_spinner_textView a black text colour and a one-line, end-ellipsized style.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qlc_spinner_text_view, parent, false)
        val textView: TextView
        textView =
            if (view != null) view.findViewById(R.id.custom_spinner_textView)!! else textViewWithPadding
        textView.setTextColor(ContextCompat.getColor(parent.context, R.color.textBlackHigh))
        val value = getItem(position)
        // A null entry in the list gives an empty row instead of an exception.
        textView.text = value?.value ?: ""
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        return view
    }
}
