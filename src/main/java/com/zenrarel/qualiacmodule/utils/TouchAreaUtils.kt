/*
 * Both calls run on the parent's message queue, so an enlarge followed by a reduce take effect in
 * that order.
 */
package com.zenrarel.qualiacmodule.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Enlarges or restores the tappable area of a small view through a TouchDelegate on its parent.
 * A parent holds one delegate, so the last enlarged child of a parent wins.
 */
object TouchAreaUtils {

    private const val EXTRA_TOUCH_AREA_DP = 16

    /**
     * Posted so the hit rectangle is read once the parent has laid the view out.
     */
    @JvmStatic
    fun increaseTouchArea(view: View?) {
        val parent = view?.parent as? View ?: return
        parent.post {
            // For example, at density 2, 16 dp gives 32 px on every side, so a 48x48 px button
            // responds over 112x112 px.
            val extra = (EXTRA_TOUCH_AREA_DP * view.resources.displayMetrics.density).toInt()
            val area = Rect()
            // The hit rectangle is in the parent's coordinates, which is what TouchDelegate
            // expects.
            view.getHitRect(area)
            area.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(area, view)
        }
    }

    @JvmStatic
    fun reduceTouchArea(view: View?) {
        val parent = view?.parent as? View ?: return
        // Posted as well, so it cannot run before a pending enlarge on the same parent.
        parent.post { parent.touchDelegate = null }
    }
}
