/*
 * Builds Material buttons in code, each created on a theme-overlay context so the overlay style
 * sets its look, and each given match-parent width and wrap-content height for a LinearLayout
 * parent. The text builder centres its label, while the icon builder sets a drawable and removes
 * the background.
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zenrarel.qualiacmodule.R

object ButtonBuilderUtils {

    /**
     * Zero for defStyleAttr leaves styling to the theme overlay on the wrapped context, so the
     * brivotraTextButton style is what applies.
     */
    fun buildTextButton(context: Context, text: String): Button =
        MaterialButton(
            ContextThemeWrapper(context, R.style.brivotraTextButton),
            null,
            0
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            this@apply.text = text
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }


    fun buildIconButton(context: Context, icon: Int): MaterialButton = MaterialButton(
        ContextThemeWrapper(context, R.style.brivotraImageButton),
        null, 0
    ).apply {
        layoutParams = LinearLayout.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )

        // The drawable is resolved from the caller's context, not the themed wrapper, so any theme
        // attributes inside it follow the caller's theme.
        this.icon = ContextCompat.getDrawable(context, icon)
        // Clearing the background leaves only the icon drawn.
        this.background = null
    }
}
