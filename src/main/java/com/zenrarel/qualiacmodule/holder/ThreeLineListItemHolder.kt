/*
 * Deprecated holder for a three-line list row. Its constructor looks up ten child views by id: an
 * image icon, a text icon and their layout, a title, content, a more button, and a badges layout
 * with three badge texts. An adapter sets them directly.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R

@Deprecated(message = "Use viewBinding.", replaceWith = ReplaceWith("ThreeLinesListItemHolderBinding"))
class ThreeLineListItemHolder (itemView: View): RecyclerView.ViewHolder(itemView){
    /**
     * Every lookup is forced with !!, so a layout missing any of these ids makes construction
     * throw.
     */
    var imageIcon: ImageView = itemView.findViewById(R.id.three_line_list_item_icon)!!
    var textViewIcon: TextView = itemView.findViewById(R.id.three_line_list_item_text_view_icon)!!
    var iconsLayout: View = itemView.findViewById(R.id.three_line_list_item_icons_layout)!!
    var title: TextView = itemView.findViewById(R.id.three_line_list_item_title)!!
    var content: TextView = itemView.findViewById(R.id.three_line_list_item_content)!!
    var buttonMore: ImageView = itemView.findViewById(R.id.three_line_list_item_button_more)!!
    /**
     * The declared LinearLayout type means the view with this id must be a LinearLayout, or
     * assignment fails with a ClassCastException.
     */
    var badgesLayout: LinearLayout = itemView.findViewById(R.id.three_line_list_item_badges_layout)!!
    var firstBadge: TextView = itemView.findViewById(R.id.three_line_list_item_first_badge)!!
    var secondBadge: TextView = itemView.findViewById(R.id.three_line_list_item_second_badge)!!
    var thirdBadge: TextView = itemView.findViewById(R.id.three_line_list_item_third_badge)!!
}
