/*
 * Attaches an empty-state view model to its binding and applies it at once.
 */
package com.zenrarel.qualiacmodule.utils.ui

import com.zenrarel.qualiacmodule.databinding.QlcEmptyViewBinding
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder

object CgdBindingUtils {

    fun bindEmptyView(
        binding: QlcEmptyViewBinding,
        viewModel: EmptyViewHolder.EmptyViewHolderViewModel
    ) {
        binding.viewModel = viewModel
        // This forces the bound values onto the views now rather than on the next frame.
        binding.executePendingBindings()
    }
}
