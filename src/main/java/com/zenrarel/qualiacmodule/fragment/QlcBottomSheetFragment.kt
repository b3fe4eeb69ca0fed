/*
 * Builds a bottom sheet at runtime from an optional title and a list of items. Each row shows text
 * and an optional icon, and a tap reports the item's id to a listener and then closes the sheet.
 * Rows are added to a vertical LinearLayout in order, and index points at the row just added so
 * its child views can be filled in. After layout, the sheet is forced fully open.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrarel.qualiacmodule.R

/**
 * Lists items with optional icons under an optional title; title, items and listener must be set
 * before the view is created, as the builder does. A sheet that the system recreates without them
 * closes.
 */
class QlcBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * When null, no title row is added and the first item sits at index 0.
     */
    var title: String? = null

    lateinit var items: List<QlcBottomSheetItem>

    lateinit var listener: QlcOnBottomSheetItemSelect

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!::items.isInitialized) {
            dismissAllowingStateLoss()
            return null
        }
        val linearLayout = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // index is the position of the next row to add, so right after each addView,
        // linearLayout[index] is that new row.
        var index = 0
        if (title != null) {
            linearLayout.addView(
                    layoutInflater.inflate(R.layout.bottom_sheet_title_layout, container, false)
            )

            linearLayout[index]
                    .findViewById<TextView>(R.id.bottom_sheet_title_layout_text)!!
                    .text = title
            index += 1
        }

        for (item in items) {
            linearLayout.addView(
                    layoutInflater.inflate(R.layout.bottom_sheet_item_layout, container, false)
            )

            linearLayout[index]
                    .findViewById<TextView>(R.id.bottom_sheet_item_layout_text)!!
                    .text = item.text

            if (item.iconId != null) {
                linearLayout[index]
                        .findViewById<ImageView>(R.id.bottom_sheet_item_layout_icon)!!
                        .setImageResource(item.iconId)
            } else {
                // Without an icon, the image view is set to GONE so it takes no space in the row.
                linearLayout[index]
                        .findViewById<ImageView>(R.id.bottom_sheet_item_layout_icon)!!
                        .visibility = View.GONE
            }

            // The listener runs before dismiss, while the sheet is still showing.
            linearLayout[index].setOnClickListener {
                listener.onBottomSheetItemSelect(item.id)
                this.dismiss()
            }

            index += 1
        }

        return linearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener fires on every global layout, not just once. Each time it reapplies the
        // expanded state with a zero peek height, so the sheet opens fully instead of partly.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }
}
