package com.zenrarel.qualiacmodule.utils

import android.view.View
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.Action

/*
* This class  regroup common method related or used in multi selection mode
* */
object MultiSelectionUtils {

    /*
    * return
    * - false if user must unactivated selection mode or disabled
    * - true otherwise
    * */
    fun isArticleSelectable(currentObjectActions: List<Action>, selectedObjectsActions: List<List<Action>>): Boolean {
        // With items already selected, the current item is selectable only if it shares at least
        // one action common to all selected rows. With none selected, any item having an action is
        // selectable.
        val commonsActions = getSelectedRowsCommonsActions(selectedObjectsActions)
        var isSelectable = false
        if (selectedObjectsActions.isNotEmpty()) {
            commonsActions.forEach {
                if (currentObjectActions.contains(it)) {
                    isSelectable = true
                }
            }
        } else {
            isSelectable = currentObjectActions.isNotEmpty()
        }
        return isSelectable

    }

    /*
    * This method allow to get commons actions of each row selected by user in the current page
    * @param selectedObjectActions contains actions of each row selected by user
    *
    * */

    fun getSelectedRowsCommonsActions(selectedObjectActions: List<List<Action>>): List<Action> {
        // Starts from the first row's actions and removes each one missing from any later row,
        // leaving the intersection in first-row order. Example: [A,B,C], [B,C], [C,D] gives [C].
        // Empty input gives an empty list.
        val commonsActions: ArrayList<Action> = ArrayList()
        if (selectedObjectActions.isNotEmpty()) {
            for ((index, rowActions) in selectedObjectActions.withIndex()) {
                val actions = selectedObjectActions[0]
                if (index == 0) {
                    commonsActions.addAll(actions)

                } else {
                    actions.forEach {
                        if (!rowActions.contains(it)) {
                            // remove deletes only one occurrence, so a duplicated action in the
                            // first row can survive a row that lacks it.
                            commonsActions.remove(it)
                        }
                    }
                }
            }
        }
        return commonsActions
    }

    /*
    * This method allow to get all elements that exists in each collections of selected object
    *
    * @param selectedObjectActions contains actions of each row selected by user
    *
    * */

    fun <T> getCommonsElementsBetweenCollections(selectedObjectActions: List<List<T>>): List<T> {
        // Same intersection as getSelectedRowsCommonsActions, made generic; element equality uses
        // equals.
        val commonsElements: ArrayList<T> = ArrayList()
        if (selectedObjectActions.isNotEmpty()) {
            for ((index, elements) in selectedObjectActions.withIndex()) {
                val first = selectedObjectActions[0]
                if (index == 0) {
                    commonsElements.addAll(first)

                } else {
                    first.forEach {
                        if (!elements.contains(it)) {
                            commonsElements.remove(it)
                        }
                    }
                }
            }
        }
        return commonsElements
    }

    /*
    * Method allow to check if exists at least of elements of a collection in the commons
    * elements of another list of collections
    * return boolean
    * @param currentObjectActions list of all the element to check
    * @param selectedObjectsActions list of elements on which check must be done
    * */

    fun <T> hasOneCommonElementBetweenCollections(currentObjectActions: List<T>, selectedObjectsActions: List<List<T>>): Boolean {
        // An empty selection makes any non-empty current list count as having a common element.
        val commonsElements = getCommonsElementsBetweenCollections(selectedObjectsActions)
        var hasOneCommonElements = false
        if (selectedObjectsActions.isNotEmpty()) {
            commonsElements.forEach {
                if (currentObjectActions.contains(it)) {
                    hasOneCommonElements = true
                }
            }
        } else {
            hasOneCommonElements = currentObjectActions.isNotEmpty()
        }
        return hasOneCommonElements

    }

    /*
    * This method allow to distinguish clearly when an item of a list is selectable or not in multi selection mode
    * This method must be call when multi selection mode is enabled
    * */

    fun setUpNotSelectableItemLayout(itemLayout: View) {
        // Disabled, half-transparent and flat so unselectable items stand out; also clears the
        // activated state.
        itemLayout.isActivated = false
        itemLayout.isEnabled = false
        itemLayout.alpha = 0.5f
        itemLayout.setElevation(0F)
    }

    /*
    * This method allow to distinguish clearly when an item of a list is selectable or not in multi selection mode
    * This method must be call when multi selection mode is enabled
    * */

    fun setUpSelectableItemLayout(itemLayout: View) {
        // isActivated is left unchanged here, so an item's selected state survives.
        itemLayout.isEnabled = true
        itemLayout.alpha = 1F
        itemLayout.setElevation(itemLayout.context.resources.getDimension(R.dimen.qlc_card_elevation))
    }

    /*
    * This method allow to cancel the not selectable distinction
    * This method must be call when multi selection mode is disabled
    * */

    fun setUpNotMultiSelectionLayout(itemLayout: View) {
        // Resets every visual change made by the two selection layouts, including clearing
        // activation.
        itemLayout.isEnabled = true
        itemLayout.isActivated = false
        itemLayout.alpha = 1F
        itemLayout.setElevation(itemLayout.context.resources.getDimension(R.dimen.qlc_card_elevation))
    }
}
