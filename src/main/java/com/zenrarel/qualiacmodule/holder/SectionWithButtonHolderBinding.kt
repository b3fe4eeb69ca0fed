/*
 * Binds a section row with a text and a button. bind sets the view model and the optional click
 * listener on the generated binding. executePendingBindings then applies both at once, so the row
 * is correct before it is drawn.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.SectionWithButtonLayoutBinding

class SectionWithButtonHolderBinding(val binding: SectionWithButtonLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    class SectionWithButtonHolderBindingViewModel(val text: String, val textButton: String, val buttonIcon: Int?)

    fun bind(item: SectionWithButtonHolderBindingViewModel, clickListener: View.OnClickListener?) {
        binding.viewModel = item
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }
}
