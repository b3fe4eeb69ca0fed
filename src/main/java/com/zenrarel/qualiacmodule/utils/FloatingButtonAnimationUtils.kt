/*
 * Slides floating action buttons back to their layout position, or pushes them down to the
 * screen's bottom edge, using view property animations.
 */
package com.zenrarel.qualiacmodule.utils

import android.app.Activity
import android.graphics.Point
import com.google.android.material.floatingactionbutton.FloatingActionButton

object FloatingButtonAnimationUtils {
    fun showFloatingButtons(buttons: List<FloatingActionButton>) {
        for (button in buttons) {
            button.animate().translationY(0.0f).start()
        }
    }

    fun hideFloatingButtons(context: Activity, actionButtons: List<FloatingActionButton>) {
        val size = Point()
        context.window.windowManager.defaultDisplay.getSize(size)
        for (button in actionButtons) {
            // The button's top minus the display height, negated, moves its top to the bottom
            // edge; for example, y 1500 with height 1920 moves it down by 420.
            val offset = button.getY() - size.y
            button.animate().translationYBy(-offset).start()
        }
    }
}
