/*
 * Sizes a transparent spacer row. The init block reads the dimension resource named by the type
 * enum, rounds it to whole pixels and sets that as the item view's height.
 */
package com.zenrarel.qualiacmodule.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R
import kotlin.math.roundToInt

class QlcTransparentDividerHolder(itemView: View, type: QLcTransparentDividerHolderType): RecyclerView.ViewHolder(itemView) {
    var divider: View = itemView.findViewById(R.id.qlc_transparent_divider_layout_id)!!

    /**
     * size holds a dimension resource id, not a pixel value.
     */
    enum class QLcTransparentDividerHolderType(val size: Int){
        LIST_BOTTOM_DIVIDER_HEIGHT(R.dimen.list_bottom_divider_height),
        LIST_TOP_DIVIDER_HEIGHT(R.dimen.list_top_divider_height)
    }

    init{
        // Assumes itemView.layoutParams is already non-null. getDimension returns pixels as a
        // Float, so 7.6 becomes 8.
        itemView.layoutParams.height = itemView.context.resources.getDimension(type.size).roundToInt()
        itemView.requestLayout()
    }
}
