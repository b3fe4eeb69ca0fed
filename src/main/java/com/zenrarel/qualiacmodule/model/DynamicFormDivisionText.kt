/*
 * Models a form text heading that may offer a popup menu built from a menu resource.
 */
package com.zenrarel.qualiacmodule.model

import android.view.View
import android.widget.PopupMenu

class DynamicFormDivisionText(
    id: String,
    text: String,
    val menuRes: Int?
) : DynamicFormField(DynamicFormField.TYPE_TEXT_DIVISION, id, text) {

    val divisionText: String
        get() = fieldName

    /**
     * Builds a fresh popup anchored to v on every call, without showing it; returns null when
     * menuRes is null.
     */
    fun getPopupMenu(v: View): PopupMenu? {
        return if (menuRes != null) {
            val popup = PopupMenu(v.context, v)
            popup.menuInflater.inflate(menuRes, popup.menu)
            popup
        } else null
    }
}
