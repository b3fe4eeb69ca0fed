/*
 * Deprecated holder for a single-line list row. It finds six child views by id at construction and
 * exposes them for an adapter to fill in directly. ReplaceWith points to
 * SingleLineListItemHolderBinding.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R

@Deprecated(message = "Use viewBinding.", replaceWith = ReplaceWith("SingleLineListItemHolderBinding"))
class SingleLineListItemHolder (itemView: View): RecyclerView.ViewHolder(itemView){
    /**
     * Each lookup is forced with !!, so building the holder from a layout missing any of these ids
     * throws at once.
     */
    var smallIcon: ImageView = itemView.findViewById(R.id.single_line_list_item_small_icon)!!
    var roundIcon: ImageView = itemView.findViewById(R.id.single_line_list_item_round_icon)!!
    var text: TextView = itemView.findViewById(R.id.single_line_list_item_text)!!
    var rightIcon: ImageView = itemView.findViewById(R.id.single_line_list_item_right_icon)!!
    var dividerTop: View = itemView.findViewById(R.id.single_line_list_item_divider_top)!!
    var dividerBottom: View = itemView.findViewById(R.id.single_line_list_item_divider_bottom)!!
}
