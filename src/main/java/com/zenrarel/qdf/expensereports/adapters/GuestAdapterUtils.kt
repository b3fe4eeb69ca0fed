/*
 * Fills a shared three-line list row for a guest with an avatar colour and initials, the name, the
 * company when present, and an internal/external label. The row's more-button listener is passed
 * through unchanged.
 */
package com.zenrarel.qdf.expensereports.adapters

import android.text.TextUtils
import android.view.View

import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.Guest
import com.zenrarel.qualiacmodule.holder.ThreeLinesListItemHolderBinding
import com.zenrarel.qualiacmodule.utils.ui.AvatarManager

object GuestAdapterUtils {
    fun bindGuest(
        binding: ThreeLinesListItemHolderBinding,
        guest: Guest,
        moreClickListener: View.OnClickListener?
    ) {
        val context = binding.itemView.context
        // The colour is derived from the printed name, so guests with the same printed name get
        // the same avatar colour.
        val color = AvatarManager.getColor(guest.printName())
        val initials = AvatarManager.getInitials(guest.firstName, guest.name)
        val name = guest.printName()
        // An empty company becomes null rather than an empty string, which leaves that slot unset.
        val detail: String? = if (!TextUtils.isEmpty(guest.company)) guest.company else null
        val internalText = context.getString(R.string.internal)
        val externalText = context.getString(R.string.external)
        // Both localized labels are passed in, and printInternal chooses between them.
        val guestInternal = guest.printInternal(internalText, externalText)

        // Slots this row does not use are passed as null. The second argument is null, and only
        // the more-button listener is wired.
        binding.bind(
            ThreeLinesListItemHolderBinding.ThreeLinesListItemHolderBindingViewModel(
                color,
                initials,
                null,
                name,
                null,
                detail,
                guestInternal,
                null
            ),
            null,
            moreClickListener
        )
    }
}
