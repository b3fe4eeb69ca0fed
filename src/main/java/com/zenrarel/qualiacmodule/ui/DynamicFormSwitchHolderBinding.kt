/*
 * Binds a labelled switch row by passing the text, enabled flag, checked state and change listener
 * to the layout's data-binding variables, then applying them at once so a reused row does not
 * briefly show the previous item's state.
 */
package com.zenrarel.qualiacmodule.ui

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.DynamicFormSwitchBinding

class DynamicFormSwitchHolderBinding(val binding: DynamicFormSwitchBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        text: String,
        enable: Boolean,
        checked: Boolean,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener?
    ) {
        binding.setName(text)
        binding.setEnable(enable)
        binding.setChecked(checked)
        binding.setCheckedChangeListener(checkedChangeListener)
        binding.executePendingBindings()
    }

}
