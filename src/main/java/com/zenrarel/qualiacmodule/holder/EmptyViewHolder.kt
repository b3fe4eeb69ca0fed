/*
 * Shows an empty-state row in a RecyclerView. bind hands an EmptyViewHolderViewModel to the
 * data-binding layout and applies it at once. It then adjusts the root's height and the icon tint
 * from the model's fields.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.QlcEmptyViewBinding

class EmptyViewHolder(val binding: QlcEmptyViewBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EmptyViewHolderViewModel){
        binding.viewModel = item
        binding.executePendingBindings()
        if(item.wrapContentHeight){
            // The new params set only width and height, so any other values held by the root's
            // previous layout params are not carried over.
            binding.qlcEmptyViewRootId.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The grey tint is applied only when emptyIconId is null. The default ic_check_grey id is
        // non-null, so a caller must pass null explicitly to get the tint.
        if (item.emptyIconId == null){
            val color = ContextCompat.getColor(binding.root.context, R.color.neutralMedium)
            binding.emptyIcon.setColorFilter(color)
        }
    }

    class EmptyViewHolderViewModel(
            val emptyIconId : Int? = R.drawable.ic_check_grey,
            val emptyText: String,
            val emptySecondaryText: String?,
            val wrapContentHeight: Boolean = false)
}
