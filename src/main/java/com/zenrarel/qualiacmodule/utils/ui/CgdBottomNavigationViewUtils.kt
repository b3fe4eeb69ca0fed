package com.zenrarel.qualiacmodule.utils.ui

import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrarel.qualiacmodule.utils.StringUtils

object CgdBottomNavigationViewUtils {
    /**
     * Update the current number to the selected menu item.
     *
     * @param bottomNavigationView Bottom navigation layout view.
     * @param menuId Id of a menu item in the bottom navigation layout.
     * @param number The number to add to the menu item badge.
     * @param limitedHundred Define if the number should be limited through [StringUtils.printLimitedNumber].
     */
    fun setUpBottomNavigationItemBadge(bottomNavigationView: BottomNavigationView, @IdRes menuId: Int, number: Int, limitedHundred: Boolean = false) {
        // An existing badge is reused; one is created only when the item has none.
        var badge = bottomNavigationView.getBadge(menuId)
        if (badge == null) badge = bottomNavigationView.getOrCreateBadge(menuId)

        // The badge is hidden while its number is replaced and shown again afterwards.
        badge.isVisible = false
        badge.clearNumber()
        // The limited text is parsed back to Int, so toInt throws NumberFormatException unless
        // printLimitedNumber returns plain digits.
        badge.number = if (limitedHundred) StringUtils.printLimitedNumber(number).toInt() else number
        badge.isVisible = true
    }
}
