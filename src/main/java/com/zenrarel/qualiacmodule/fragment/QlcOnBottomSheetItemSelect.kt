/*
 * Receives the id of the bottom sheet item the user tapped.
 */
package com.zenrarel.qualiacmodule.fragment

interface QlcOnBottomSheetItemSelect {

    fun onBottomSheetItemSelect(itemId: Int)

}
