/*
 * Binds a single-line list row through its view model and an optional click listener. The bindings
 * are flushed right away, so a recycled row shows the new item without waiting for the next frame.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.SingleLineListItemBinding

class SingleLineListItemHolderBinding(val binding: SingleLineListItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * dividerTopVisible defaults to false and dividerBottomVisible to true. Both are nullable
     * Booleans, so callers may also pass null.
     */
    class SingleLineListItemHolderBindingViewModel(val roundIconId : Int?, val smallIconId : Int?, val text: String, val rightIcon: Int?, val dividerTopVisible: Boolean? = false, val dividerBottomVisible: Boolean? = true)

    fun bind(item: SingleLineListItemHolderBindingViewModel, clickListener: View.OnClickListener?){
        binding.viewModel = item
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }
}
