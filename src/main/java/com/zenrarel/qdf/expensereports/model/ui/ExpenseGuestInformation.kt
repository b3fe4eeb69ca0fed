/*
 * Describes one row of an expense guest list as a nature description, a guest section header or a
 * guest. Each factory sets one field and leaves the others null, and the open flags report which
 * field is non-null.
 */
package com.zenrarel.qdf.expensereports.model.ui

open class ExpenseGuestInformation constructor(
     var expenseNatureDescription: String?,
    var guestSectionWithButton: String?, var guestInternalNumber: String?) {

    open val isGuest: Boolean
        get() = guestInternalNumber != null

    open val isGuestSection: Boolean
        get() = guestSectionWithButton != null

    open val isNatureDescription: Boolean
        get() = expenseNatureDescription != null

    companion object {

         /**
          * The parameter is nullable; passing null yields an item whose three flags are all false.
          */
         fun getExpenseNatureDescription(expenseNature:String?): ExpenseGuestInformation {
            return ExpenseGuestInformation(expenseNature, null, null)
        }

        fun getGuestSectionWithButton(section: String): ExpenseGuestInformation {
            return ExpenseGuestInformation(null, section, null)
        }

        fun getGuest(guestInternalNumber: String?): ExpenseGuestInformation {
            return ExpenseGuestInformation(null, null, guestInternalNumber)
        }
    }
}
