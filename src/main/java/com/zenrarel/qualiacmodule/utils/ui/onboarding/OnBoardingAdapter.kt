/*
 * Builds each page from the item at its position. A holder inflates the page layout once and keeps
 * its binding, and each bind sets the item as the layout's variable and its drawable on the image
 * view.
 */
package com.zenrarel.qualiacmodule.utils.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.databinding.ItemContainerBoardingBinding

/**
 * ViewPager2 pages of the onboarding flow, one per item.
 */
class OnBoardingAdapter(private val onBoardingItems: List<OnBoardingItem>) :
    RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {

    class OnBoardingViewHolder(val binding: ItemContainerBoardingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OnBoardingViewHolder(ItemContainerBoardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        val item = onBoardingItems[position]
        holder.binding.viewModel = item
        holder.binding.onBoardingItemImage.setImageResource(item.image)
        /**
         * Applies the new item now rather than on the next frame, so a recycled page is not drawn
         * with the previous item's values.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = onBoardingItems.size
}
