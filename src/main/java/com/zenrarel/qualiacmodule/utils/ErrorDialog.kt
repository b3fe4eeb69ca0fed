/*
 * Builds Material error dialogs. getErrorDialogBuilder sets the title, the message and an OK
 * button wired to the caller's listener. onErrorDialog adds a Detail button only when the detail
 * text is non-empty, and callers must show the returned builder themselves.
 */
package com.zenrarel.qualiacmodule.utils

import android.content.Context
import android.content.DialogInterface

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrarel.qualiacmodule.R

object ErrorDialog {
    fun onErrorDialog(context: Context, title: String, content: String?, detail: String?, listener: DialogInterface.OnClickListener): MaterialAlertDialogBuilder {
        val builder = getErrorDialogBuilder(context, title, content, listener)

        if(!detail.isNullOrEmpty()) {
            builder.setNegativeButton(context.getString(R.string.detail)) { dialog, which ->
                dialog.dismiss()
                // The detail dialog reuses the same listener, so OK on either dialog reaches the
                // caller.
                val builderDetail = getErrorDialogBuilder(context, context.getString(R.string.detail), detail, listener)
                builderDetail.create()
                builderDetail.show()
            }
        }

        return builder
    }

    fun getErrorDialogBuilder(context: Context, title: String, content: String?, listener: DialogInterface.OnClickListener) : MaterialAlertDialogBuilder {
        val builder = MaterialAlertDialogBuilder(context)
        // A null content is shown as an empty message.
        builder.setTitle(title)
            .setMessage(content ?: "")
            .setPositiveButton(R.string.ok, listener)

        return builder
    }
}
