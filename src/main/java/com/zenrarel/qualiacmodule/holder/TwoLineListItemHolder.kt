/*
 * Holds references to the child views of a two-line list row, looked up once when the holder is
 * created. Each lookup is forced non-null with !!, so a layout missing any of these ids fails at
 * construction.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R

class TwoLineListItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var buttonMore: ImageView = itemView.findViewById(R.id.two_line_list_item_button_more)!!
    var textViewIcon: TextView = itemView.findViewById(R.id.two_line_list_item_text_view_icon)!!
    var imageIcon: ImageView = itemView.findViewById(R.id.two_line_list_item_icon)!!
    var title: TextView = itemView.findViewById(R.id.two_line_list_item_title)!!
    var content: TextView = itemView.findViewById(R.id.two_line_list_item_content)!!
    var iconsLayout: View = itemView.findViewById(R.id.two_line_list_item_icons_layout)!!
}
