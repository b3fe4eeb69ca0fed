/*
 * Describes one expense information row as a dynamic-information marker, a section title or a
 * guest, with one factory for each kind.
 */
package com.zenrarel.qdf.expensereports.model.ui

import com.zenrarel.qdf.expensereports.model.Guest

/**
 * dynamicInformation defaults to false, but it comes first, so a positional call must still pass
 * it before section and guest.
 */
open class ExpenseInformation(private val dynamicInformation: Boolean = false
                                                  , var section: String?
                                                  , var guest: Guest?) {

    /**
     * Only getDynamicInformation, or an explicit true argument, makes this true, and it does not
     * depend on the other two fields.
     */
    open val isDynamicInformation: Boolean
        get() = dynamicInformation

    open val isGuest: Boolean
        get() = guest != null

    open val isSection: Boolean
        get() = section != null

    companion object {
        fun getDynamicInformation(): ExpenseInformation {
            return ExpenseInformation(true, null, null)
        }

        fun getSection(section: String): ExpenseInformation {
            return ExpenseInformation(false, section, null)
        }

        fun getGuest(guest: Guest): ExpenseInformation {
            return ExpenseInformation(false, null, guest)
        }
    }
}
