package com.zenrarel.qualiacmodule.utils

import android.view.Menu
import android.view.MenuItem

/*
* Utils for designing Menu by making some decisions like showing icons or not
* */
object MenuDesignerUtil {

    /*
    * Method to design menu by set right settings to buttons
    * the first three buttons are shown in the action bar if there is room, the others go to the overflow
    * @param
    * menu: the menu to be designed
    * @param withText: if you want the shown buttons to display their text
    * */
    fun designMenu(menu: Menu, withText: Boolean = false): Menu? {
        val menuItemSize = menu.size()
        if (menu.size() > 0) {
            for (i in 0 until menuItemSize) {
                // The first three items may show in the action bar if there is room; all others
                // always go to the overflow.
                if (i == 0 || i == 1 || i == 2) {
                    setShowAsAction(
                        menu, i,
                        if (withText) MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT else MenuItem.SHOW_AS_ACTION_IF_ROOM
                    )
                    continue
                }
                setShowAsAction(menu, i, MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return menu
    }

    /**
     * Indexes past the menu size or null items are ignored.
     */
    private fun setShowAsAction(menu: Menu, index: Int, action: Int) {
        // Verify if index exists to avoid an index out of bounds crash
        if (index < menu.size()) {
            val menuItem = menu.getItem(index) ?: return
            menuItem.setShowAsAction(action)
        }
    }
}
