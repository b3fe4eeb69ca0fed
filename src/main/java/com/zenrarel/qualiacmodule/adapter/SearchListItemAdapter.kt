package com.zenrarel.qualiacmodule.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils
import java.util.Locale
import timber.log.Timber

class SearchListItemAdapter(
    mContext: Context,
    keyValueObjects: List<KeyValueObject>,
    fieldPosition: Int,
    selectedValuePosition: Int,
    filterByKey: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This position indexes the original list; the item found there is the one marked, so
     * filtering does not move the mark to another item.
     */
    private val mSelectedValuePosition: Int // The position of the dataset item that was selected by the user
    private val mFieldPosition: Int // The position of the field in the adapter
    private val mFilterByKey: Boolean // If true, filter adapterList by key, otherwise by text

    private var mOriginalValues: MutableList<KeyValueObject>?
    private var mDisplayedValues: MutableList<KeyValueObject>
    private var listener: OnSearchListItemAdapterListener? = null

    init {

        try {
            // The host context must implement OnSearchListItemAdapterListener; if it does not, the
            // cast failure is only logged and item clicks do nothing.
            listener = mContext as OnSearchListItemAdapterListener
        }catch (e: ClassCastException){
            Timber.e(e)
        }

        // Set global data before calls (on first onBindViewHolder())
        mSelectedValuePosition = selectedValuePosition

        mFieldPosition = fieldPosition
        mFilterByKey = filterByKey

        // Copy the list
        mOriginalValues = ArrayList(keyValueObjects)
        // Both lists are copies, so filtering never changes the caller's list.
        mDisplayedValues = ArrayList(keyValueObjects)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflate newView from layout
        return SpinnerTextViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.qlc_spinner_text_view,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // All holders are created by onCreateViewHolder
        holder as SpinnerTextViewHolder

        // Set value text
        val current = mDisplayedValues[position]
        holder.textView.text = current.toString(mFilterByKey)

        // Single line, ellipsized at the end
        holder.textView.maxLines = 1
        holder.textView.ellipsize = TextUtils.TruncateAt.END

        // Highlights the selected item
        val isSelectedItem = mOriginalValues?.getOrNull(mSelectedValuePosition) === current
        holder.isSelected = isSelectedItem

        // Show a check icon at the end of the selected item
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (isSelectedItem) ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.ic_check_grey
            ) else null,
            null
        )

        // Get result when click on dropdown view
        holder.textView.setOnClickListener {
            // The item captured at bind time is passed, not the position, so the right value is
            // reported even in a filtered list.
            listener?.onValueSelected(
                mFieldPosition,
                current
            )
        }
    }

    override fun getItemCount(): Int {
        return mDisplayedValues.size
    }

    override fun getFilter(): Filter {

        return object : Filter() {

            override fun publishResults(charSequence: CharSequence?, results: FilterResults
            ) {
                // The results always hold a list built by performFiltering, so this cast holds;
                // the full list is shared, not copied, when the filter is empty.
                mDisplayedValues = results.values as MutableList<KeyValueObject>
                notifyDataSetChanged()
            }

            override fun performFiltering(charSequence: CharSequence?): FilterResults {

                val results = FilterResults()
                // Holds the results of a filtering operation in values
                val filteredValues: MutableList<KeyValueObject> = ArrayList()

                // Make sure a copy of the full list exists
                if (mOriginalValues == null) {
                    // The original list is set in init, so this only runs if it was cleared; it
                    // rebuilds the full list from what is displayed.
                    mOriginalValues = ArrayList(mDisplayedValues)
                }

                // An empty or null query restores every item in the original order.
                if (charSequence == null || charSequence == "") {
                    // Nothing to filter on: return the full list
                    results.count = mOriginalValues!!.size
                    results.values = mOriginalValues
                } else {
                    // Matching ignores case and accents on both sides, for example "Éte" matches
                    // "ete". Each value is rendered the same way it is displayed, by key or by
                    // text.
                    val filterPattern =
                        charSequence.toString().lowercase(Locale.getDefault())

                    for (value in mOriginalValues!!) {
                        val valueText = StringUtils
                            .stripAccents(value.toString(mFilterByKey))
                            ?.lowercase(Locale.getDefault())

                        // A value whose stripped text is null never matches.
                        if (valueText?.contains(
                                StringUtils.stripAccents(filterPattern.toString()) ?: ""
                            ) == true) {
                            filteredValues.add(value)
                        }
                    }

                    results.count = filteredValues.size
                    results.values = filteredValues
                }

                return results
            }
        }
    }

    interface OnSearchListItemAdapterListener {
        // Listener of the parent
        fun onValueSelected(fieldPosition: Int, selectedValue: KeyValueObject)
    }

    class SpinnerTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.custom_spinner_textView)!!
        // Highlights the selected item
        var isSelected = false

    }

}
