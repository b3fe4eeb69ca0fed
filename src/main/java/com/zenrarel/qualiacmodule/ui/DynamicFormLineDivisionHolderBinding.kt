/*
 * Binds a divider-line row's colour.
 */
package com.zenrarel.qualiacmodule.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormLineDivisionBinding
import com.zenrarel.qualiacmodule.model.DynamicFormDivisionLine

class DynamicFormLineDivisionHolderBinding(val binding: DynamicFormLineDivisionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(field: DynamicFormDivisionLine) {

        binding.dynamicFormLineDivision.apply {
            // A null colour leaves the view's current background; otherwise the value is a colour
            // resource id resolved through the view's context.
            field.colorBackground?.let {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }
    }
}
