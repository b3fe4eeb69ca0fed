/*
 * Immutable navigation entry that pairs an integer id, a label and an icon id.
 */
package com.zenrarel.qualiacmodule.model

class QlcNavigationAction (id: Int, label: String, iconId: Int){
    val id: Int
    val label: String
    val iconId: Int

    init {
        this.id = id
        this.label = label
        this.iconId = iconId
    }
}
