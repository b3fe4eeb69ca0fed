/*
 * Binds a spacer row whose centre view takes its height from the field.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormSeparatorBinding
import com.zenrarel.qualiacmodule.model.DynamicFormSeparator

class DynamicFormSeparatorHolderBinding(val binding: DynamicFormSeparatorBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(field: DynamicFormSeparator) {
        binding.dynamicFormSeparatorCenter.run {
            // With no height the view keeps its layout size; otherwise the pixel height is applied
            // at full parent width and the params are reassigned so the view is laid out again.
            field.height?.let { h ->
                val params = layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = h
                layoutParams = params
            }
        }
    }
}
