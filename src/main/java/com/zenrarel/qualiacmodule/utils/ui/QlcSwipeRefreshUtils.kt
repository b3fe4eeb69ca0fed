/*
 * Gives a SwipeRefreshLayout's progress spinner one single color.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenrarel.qualiacmodule.R

/**
 * Set the color of the Swipe Refresh Progress Indicator.
 */
object QlcSwipeRefreshUtils {
    fun setSwipeRefreshProgressIndicatorColor(context: Context, swipeRefreshLayout: SwipeRefreshLayout) {
        // The same color is passed three times. The spinner cycles through its scheme colors, so
        // repeating one keeps the whole animation in that color.
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.brivotraColorSecondary),
            ContextCompat.getColor(context, R.color.brivotraColorSecondary),
            ContextCompat.getColor(context, R.color.brivotraColorSecondary)
        )
    }
}
