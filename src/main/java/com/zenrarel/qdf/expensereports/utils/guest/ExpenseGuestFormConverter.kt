/*
 * Builds the ordered list of dynamic form fields used to enter an expense guest, choosing its
 * layout from a guest type key. getGuestForm always puts the guest type list first. For the key
 * "I" it then adds a manager list and read-only first name and name fields. For any other key it
 * adds editable company, first name and name fields. Labels come from GuestFormUtils.printField,
 * and each text field starts with a null value.
 */
package com.zenrarel.qdf.expensereports.utils.guest

import android.content.Context

import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qualiacmodule.model.DynamicFormField
import com.zenrarel.qualiacmodule.model.DynamicFormListField
import com.zenrarel.qualiacmodule.model.DynamicFormTextField
import com.zenrarel.qualiacmodule.model.KeyValueObject

object ExpenseGuestFormConverter {

    /**
     * managerCodes becomes the manager field's choice list and is used only when guestTypeSelected
     * is "I"; the default "E" produces the external layout.
     */
    fun getGuestForm(context: Context, managerCodes: List<KeyValueObject>, guestTypeSelected: String = "E"): List<DynamicFormField> {
        val form = ArrayList<DynamicFormField>()
        // Guest type
        val guestTypeChoices = ArrayList<KeyValueObject>()
        guestTypeChoices.add(KeyValueObject("E", context.getString(R.string.external)))
        val internalGuest = KeyValueObject("I", context.getString(R.string.internal))
        guestTypeChoices.add(internalGuest)

        // Guest type
        val guestTypeLabel = GuestFormUtils.printField(GuestFormUtils.GuestField.FieldType.field, context)
        // The list's default choice is the entry whose key matches guestTypeSelected; an unmatched
        // key falls back to the internal entry.
        val defaultGuestTypeChoice = guestTypeChoices.firstOrNull { it.key == guestTypeSelected } ?: internalGuest
        val typeField = DynamicFormListField("isInternal", guestTypeLabel, guestTypeChoices, false, defaultGuestTypeChoice)
        typeField.editable = true
        // fieldValue holds the raw key, so the form reports "E" or "I" before the user touches the
        // list.
        typeField.fieldValue = guestTypeSelected
        form.add(typeField)
        if("I" == guestTypeSelected){
            // Manager
            val managerLabel = GuestFormUtils.printField(GuestFormUtils.GuestField.FieldManager.field, context)
            // Given null where the type field passes a default choice.
            val manager = DynamicFormListField("manager", managerLabel, managerCodes, true, null)
            manager.editable = true
            form.add(manager)

            // First name
            form.add(getFirstNameField(context, false))

            // Name
            form.add(getNameField(context, false))

        }else {
            // Company*
            form.add(getCompanyField(context))

            // First name
            form.add(getFirstNameField(context, true))

            // Name
            form.add(getNameField(context, true))
        }

        return form
    }

    /**
     * Shared by both layouts, and the caller sets editability: false for internal guests, true for
     * external ones.
     */
    private fun getFirstNameField(context: Context, editable: Boolean): DynamicFormField {
        val first = DynamicFormTextField.getTypeTextSingleLineInstance("firstName", GuestFormUtils.printField(GuestFormUtils.GuestField.FieldFirstName.field, context))
        first.editable = editable
        first.fieldValue = null
        return first
    }

    private fun getNameField(context: Context, editable: Boolean): DynamicFormField {
        val name = DynamicFormTextField.getTypeTextSingleLineInstance("name", GuestFormUtils.printField(GuestFormUtils.GuestField.FieldName.field, context))
        name.editable = editable
        name.fieldValue = null
        return name
    }

    private fun getCompanyField(context: Context): DynamicFormField {
        val company = DynamicFormTextField.getTypeTextSingleLineInstance("company", GuestFormUtils.printField(GuestFormUtils.GuestField.FieldCompany.field, context))
        company.editable = true
        company.fieldValue = null
        return company
    }

}
