/*
 * Binds a stepper input row by pushing the name, editable flag and the increase and decrease click
 * listeners into the layout's data-binding variables.
 */
package com.zenrarel.qualiacmodule.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormStepperInputBinding

class DynamicFormStepperHolderBinding(val binding: DynamicFormStepperInputBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        fieldName: String,
        enable: Boolean,
        moreClickListener: View.OnClickListener?,
        lessClickListener: View.OnClickListener?
    ) {

        binding.setFieldName(fieldName)
        binding.setEditable(enable)
        binding.setMoreClickListener(moreClickListener)
        binding.setLessClickListener(lessClickListener)
        // Applies the variables immediately, so a reused row shows the new state before it is
        // drawn.
        binding.executePendingBindings()
    }
}
