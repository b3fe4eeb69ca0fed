/*
 * Builds a Material Snackbar that stays up for the long duration and is styled by a message type.
 * getQlcSnackBar resolves its background and text colors through the two color getters and always
 * makes the action text white. A null type is handled like NORMAL. The caller still has to call
 * show().
 */
package com.zenrarel.qualiacmodule.utils.ui

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.zenrarel.qualiacmodule.R

object QlcSnackBarUtils {

    enum class QlcSnackBarType {
        NORMAL,
        INFORMATION,
        SUCCESS,
        ERROR,
        WARNING
    }
    fun getQlcSnackBar(context: Context, view: View, message: String, type: QlcSnackBarType? = QlcSnackBarType.NORMAL): Snackbar {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG).apply {
            setActionTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundTint(ContextCompat.getColor(context, getQlcSnackbarBackgroundColor(type)))
            setTextColor(getQlcSnackbarTextColor(context, type))
        }
    }
    /**
     * NORMAL, INFORMATION and a null type get white text. SUCCESS, WARNING and ERROR get
     * textBlackHigh.
     */
    fun getQlcSnackbarTextColor(context: Context, type: QlcSnackBarType?): Int {
        val colorRes = when (type) {
            QlcSnackBarType.INFORMATION -> R.color.white
            QlcSnackBarType.SUCCESS,
            QlcSnackBarType.WARNING,
            QlcSnackBarType.ERROR -> R.color.textBlackHigh
            else -> R.color.white
        }

        return ContextCompat.getColor(context, colorRes)
    }
    /**
     * Returns a color resource id, not a resolved color, and gives R.color.neutral for every type,
     * including null.
     */
    fun getQlcSnackbarBackgroundColor(type: QlcSnackBarType?): Int {
        return R.color.neutral
    }
}
