/*
 * Binds a dynamic-form button row by putting its text, enabled state, start icon and click
 * listener into the binding. Pending bindings are applied at once, so a recycled holder shows the
 * new values without waiting for the next frame.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormButtonBinding
import com.zenrarel.qualiacmodule.model.DynamicFormButtonField

class DynamicFormButtonHolderBinding (val binding: DynamicFormButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
            dynamicFormButtonField: DynamicFormButtonField,
            clickListener: View.OnClickListener
    ) {
        binding.text = dynamicFormButtonField.fieldName
        binding.enabled = dynamicFormButtonField.enabled
        binding.startIcon = dynamicFormButtonField.startButtonIconId
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }
}
