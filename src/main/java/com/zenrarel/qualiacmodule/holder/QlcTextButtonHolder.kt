/*
 * Keeps the Button with id qlc_text_button_id, looked up once at construction. The !! throws if
 * the inflated view lacks it.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R

open class QlcTextButtonHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    open var expandReduceButton: Button = itemView.findViewById(R.id.qlc_text_button_id)!!
}
