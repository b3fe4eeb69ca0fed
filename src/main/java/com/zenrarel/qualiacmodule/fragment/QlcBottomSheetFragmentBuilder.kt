/*
 * Collects a title and items in call order, then hands them with the listener to a new
 * QlcBottomSheetFragment. addItem and setTitle return the builder so calls can be chained, and a
 * later setTitle replaces the earlier one.
 */
package com.zenrarel.qualiacmodule.fragment

open class QlcBottomSheetFragmentBuilder(val listener: QlcOnBottomSheetItemSelect) {

    private var title: String? = null

    private var items: MutableList<QlcBottomSheetItem> = mutableListOf()

    fun addItem(itemId: Int, iconId: Int?, text: String): QlcBottomSheetFragmentBuilder {
        this.items.add(QlcBottomSheetItem(itemId, iconId, text))
        return this
    }

    fun setTitle(title: String): QlcBottomSheetFragmentBuilder {
        this.title = title
        return this
    }

    fun build(): QlcBottomSheetFragment {
        val bottomSheetFragment = QlcBottomSheetFragment()
        bottomSheetFragment.title = this.title
        bottomSheetFragment.items = this.items
        bottomSheetFragment.listener = this.listener
        return bottomSheetFragment
    }

}
