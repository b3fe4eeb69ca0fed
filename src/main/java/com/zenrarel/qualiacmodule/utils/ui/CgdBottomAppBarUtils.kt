/*
 * Wires a BottomAppBar and its floating button. The navigation icon opens the burger menu, and
 * menu items go to the given listener. The button gets an icon and click listener only when
 * endIconId is provided, otherwise it is hidden. Alignment is end or center depending on the flag.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenrarel.qualiacmodule.utils.BurgerMenuUtils

object CgdBottomAppBarUtils {

    fun setUpBottomBarBar(
        context: Context,
        fragmentManager: FragmentManager,
        bottomAppBar: BottomAppBar,
        floatingActionButton: FloatingActionButton,
        endIconId: Int?,
        fabClickListener: View.OnClickListener?,
        isFabButtonAlignEnd: Boolean = false,
        menuItemClickListener: Toolbar.OnMenuItemClickListener?
    ) {
        bottomAppBar.setNavigationOnClickListener { BurgerMenuUtils.showBurgerMenu(fragmentManager) }
        bottomAppBar.setOnMenuItemClickListener(menuItemClickListener)
        // When endIconId is null, the button is hidden and fabClickListener is ignored.
        if (endIconId != null) {
            floatingActionButton.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    endIconId
                )
            )
            floatingActionButton.setOnClickListener(fabClickListener)
        } else {
            floatingActionButton.visibility = View.GONE
            // Clearing the listener means a hidden button keeps no earlier handler.
            floatingActionButton.setOnClickListener(null)
        }
        // Defaults to center, so end alignment happens only when explicitly requested.
        bottomAppBar.fabAlignmentMode =
            if (isFabButtonAlignEnd) BottomAppBar.FAB_ALIGNMENT_MODE_END else BottomAppBar.FAB_ALIGNMENT_MODE_CENTER
    }
}
