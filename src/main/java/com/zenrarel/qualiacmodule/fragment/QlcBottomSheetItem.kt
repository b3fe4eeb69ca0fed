/*
 * One bottom sheet row: id reported on tap, optional icon, text.
 */
package com.zenrarel.qualiacmodule.fragment

class QlcBottomSheetItem(val id: Int, val iconId: Int?, val text: String)
