/*
 * Models a form field that points at a file on disk, and chooses the label shown for it.
 */
package com.zenrarel.qualiacmodule.model

import android.content.Context
import com.zenrarel.qualiacmodule.R
import java.io.File

class DynamicFormFileField(
    id: String,
    name: String,
    val filePath: String,
    val removable: Boolean,
    val fileName: String? = null
) : DynamicFormField(DynamicFormField.TYPE_FILE, id, name) {

    fun fileExist(): Boolean = if (filePath.isNotEmpty()) File(filePath).exists() else false

    /**
     * An empty path gives the no-document text and a missing file the not-found text; otherwise
     * fileName is used unless it is null or empty, else the path's last segment, e.g.
     * "/x/report.pdf" gives "report.pdf".
     */
    fun printFileName(context: Context): String? =
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            if (file.exists()) fileName?.takeIf { it.isNotEmpty() } ?: file.name
            else context.getString(R.string.file_not_found)
        } else context.getString(R.string.no_document)
}
