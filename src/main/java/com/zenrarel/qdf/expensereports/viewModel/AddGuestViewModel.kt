/*
 * Supplies the add-guest form, rebuilt from the current guestType and the internal guests stored
 * in Realm.
 */
package com.zenrarel.qdf.expensereports.viewModel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.zenrarel.qdf.expensereports.model.InternalGuest
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager
import com.zenrarel.qdf.expensereports.utils.guest.ExpenseGuestFormConverter
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.KeyValueObject
import com.zenrarel.qualiacmodule.utils.StringUtils

import io.realm.Realm

class AddGuestViewModel : ViewModel() {

    /**
     * Passed to the converter on each getForm call; "E" gives the external layout and "I" the
     * internal one.
     */
    var guestType = "E"

    fun getForm(context: Context, realm: Realm): List<DynamicFormField>{
        return ExpenseGuestFormConverter.getGuestForm(context, getInternalGuests(realm), guestType)
    }

    private fun getInternalGuests(realm: Realm): List<KeyValueObject> {
        val internal = ExpenseInformationsManager.getInternalGuests(realm)
        val objects = InternalGuest.toKeyValueObjects(internal)
        objects.forEach {
            // Rewrites each display value through StringUtils.printValueWithParenthesisCode, using
            // the entry's key, before the list becomes the manager choices.
            it.value = StringUtils.printValueWithParenthesisCode(it.value, it.key)
        }
        return objects
    }

}
