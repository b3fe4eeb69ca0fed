/*
 * Binds one three-line list row through data binding. bind passes the view model and the two
 * optional listeners to the generated binding. It then calls executePendingBindings so the row
 * shows current data at once rather than on the next frame. The nested view model carries the
 * row's icon, title, content and up to three badges, and derives the avatar text colour from the
 * icon colour.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.databinding.ThreeLineListItemBinding
import com.zenrarel.qualiacmodule.utils.TouchAreaUtils
import com.zenrarel.qualiacmodule.utils.ui.AvatarManager

class ThreeLinesListItemHolderBinding(val binding: ThreeLineListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ThreeLinesListItemHolderBindingViewModel, clickListener: View.OnClickListener? = null,
             moreClickListener: View.OnClickListener? = null) {
        binding.viewModel = item
        binding.clickListener = clickListener
        binding.moreClickListener = moreClickListener
        binding.executePendingBindings()
        // The more button's touch area is only enlarged when a listener for it is given.
        if (moreClickListener != null) {
            TouchAreaUtils.increaseTouchArea(binding.threeLineListItemButtonMore)
        }
    }

    class ThreeLinesListItemHolderBindingViewModel(val textViewIconColor: Int? = R.color.brivotraColorPrimary500,
                                                   val textViewIconText: String?,
                                                   val imageIconId: Int?,
                                                   val title: String,
                                                   val content: String?,
                                                   val firstBadge: String?,
                                                   val secondBadge: String?,
                                                   val thirdBadge: String?,
                                                   val avatarTextColor: Int? = if (textViewIconColor != null) {AvatarManager.getTextColorForBackground(textViewIconColor)} else {R.color.brivotraColorPrimary900}) {
        fun hasDisplayedBadges(): Boolean {
            return firstBadge != null || secondBadge != null || thirdBadge != null
        }

        fun hasIconOrTextIcon(): Boolean {
            return textViewIconText != null || imageIconId != null
        }
    }
}
