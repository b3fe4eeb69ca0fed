/*
 * Autocomplete adapter over KeyValueObject items with its own Filter. At construction it builds
 * mOriginalValues, whose display text depends on displayMode. mDisplayedValues starts as a copy of
 * that list. performFiltering matches the typed text against each value and, when key filtering is
 * on, against the key's start. publishResults swaps mDisplayedValues for the matches. getCount and
 * getItem read mDisplayedValues, not the list given to ArrayAdapter, so what is shown always
 * follows the last published filter.
 */
package com.zenrarel.qualiacmodule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils

import java.util.ArrayList
import java.util.Locale

/**
 * displayMode defaults to 0, which is DISPLAY_MODE_KEY_BETWEEN_PARENTHESIS, so a caller must pass
 * DISPLAY_MODE_ONLY_VALUE to keep the values as given.
 */
class KeyValueObjectAutoCompleteAdapter(context: Context, keyValueObjects: List<KeyValueObject>, private val mFilterByKey: Boolean, private val displayMode: Int = 0) : ArrayAdapter<KeyValueObject>(context, R.layout.qlc_spinner_text_view, keyValueObjects) {
    /**
     * The full, unfiltered list, with display text already rewritten for the chosen mode. Every
     * filter pass reads from it.
     */
    private var mOriginalValues: MutableList<KeyValueObject>? = ArrayList()
    /**
     * The list currently shown. It is replaced by each publishResults, and it holds the whole of
     * mOriginalValues after an empty constraint.
     */
    private var mDisplayedValues: List<KeyValueObject>? = null

    /**
     * Each mode keeps the original key. Parenthesis mode swaps the value for
     * StringUtils.printValueWithParenthesisCode(value, key), and key-only mode uses the key as the
     * value too.
     */
    init {
        if (displayMode == DISPLAY_MODE_KEY_BETWEEN_PARENTHESIS) {
            for (keyValueObject in keyValueObjects) {
                mOriginalValues!!.add(KeyValueObject(keyValueObject.key, StringUtils.printValueWithParenthesisCode(keyValueObject.value, keyValueObject.key)))
            }
        } else if (displayMode == DISPLAY_MODE_ONLY_KEY) {
            for (keyValueObject in keyValueObjects) {
                mOriginalValues!!.add(KeyValueObject(keyValueObject.key, keyValueObject.key))
            }
        } else {
            // Any other mode, DISPLAY_MODE_ONLY_VALUE included, takes the items unchanged.
            mOriginalValues = ArrayList(keyValueObjects)
        }
        // A separate copy, so that swapping the shown list never alters the source list.
        mDisplayedValues = ArrayList(mOriginalValues!!)
    }

    override fun getCount(): Int {
        return mDisplayedValues!!.size
    }

    override fun getItem(position: Int) = mDisplayedValues!![position]
    override fun getItemId(position: Int) = position.toLong()
    /**
     * A new row is inflated on every call, and convertView is not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent)
    }

    private fun getCustomView(position: Int, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qlc_spinner_text_view, parent, false)
        val textView = view.findViewById<TextView>(R.id.custom_spinner_textView)!!
        val value = getItem(position)
        textView.text = value.value
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Filter runs performFiltering off the main thread and this method on it, so the
                // shown list changes only here, before the adapter is told to redraw.
                mDisplayedValues = results.values as List<KeyValueObject>
                notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val filtered = ArrayList<KeyValueObject>()
                if (mOriginalValues == null) {
                    mOriginalValues = ArrayList(mDisplayedValues!!)
                }
                // A null or empty constraint returns mOriginalValues itself, not a copy, so every
                // item is shown again.
                if (constraint == null || constraint == "") {
                    results.count = mOriginalValues!!.size
                    results.values = mOriginalValues
                } else {
                    val neededValue = constraint.toString()
                    val filterPattern = neededValue.toLowerCase(Locale.getDefault())
                    for (keyValueObject in mOriginalValues!!) {
                        val keyValueValue = keyValueObject.value
                        val key = keyValueObject.key
                        // The item's value is passed through StringUtils.stripAccents, falling
                        // back to the raw value and then to an empty string. The constraint is
                        // lowercased first and then stripped the same way, so both sides are
                        // lowercase when compared.
                        val normalizedValue = StringUtils.stripAccents(keyValueValue) ?: keyValueValue
                                ?: ""
                        val normalizedConstraint = StringUtils.stripAccents(filterPattern) ?: ""
                        if (normalizedValue.toLowerCase(Locale.getDefault()).contains(
                                        normalizedConstraint)) {
                            filtered.add(KeyValueObject(key, keyValueObject.value))
                        } else if (mFilterByKey) {
                            val filterCode = key!!.toLowerCase(Locale.getDefault())
                            if (filterCode.startsWith(filterPattern)) {
                                filtered.add(KeyValueObject(key, keyValueObject.value))
                            }
                        }
                    }
                    results.count = filtered.size
                    results.values = filtered
                }
                return results
            }
        }
    }

    companion object {
        const val DISPLAY_MODE_ONLY_VALUE = 1
        const val DISPLAY_MODE_KEY_BETWEEN_PARENTHESIS = 0
        const val DISPLAY_MODE_ONLY_KEY = 2
    }

}
