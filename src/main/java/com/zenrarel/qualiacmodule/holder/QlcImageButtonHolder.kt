/*
 * Holds the MaterialButton with id qlc_image_button_id, found once when the holder is created and
 * open for subclasses to override.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zenrarel.qualiacmodule.R

open class QlcImageButtonHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    open var imageButton: MaterialButton = itemView.findViewById(R.id.qlc_image_button_id)!!
}
