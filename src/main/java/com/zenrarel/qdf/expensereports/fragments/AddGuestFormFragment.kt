/*
 * Shows the add-guest dynamic form for one expense, with fields built by AddGuestViewModel from
 * Realm. Picking a guest type in the first field stores it and rebuilds the whole form. Picking an
 * entry in the second field copies that guest's names into the next two fields.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zenrarel.qdf.expensereports.R
import com.zenrarel.qdf.expensereports.model.managers.ExpenseInformationsManager
import com.zenrarel.qdf.expensereports.model.managers.ExpensesManager
import com.zenrarel.qdf.expensereports.viewModel.AddGuestViewModel
import com.zenrarel.qualiacmodule.fragment.DynamicFormFragment
import com.zenrarel.qualiacmodule.model.DynamicFormField

class AddGuestFormFragment : DynamicFormFragment() {

    private lateinit var addGuestViewModel: AddGuestViewModel

    companion object {
        fun getInstance(expenseInternalNumber: String): AddGuestFormFragment {
            val fragment = AddGuestFormFragment()
            fragment.arguments = getArgumentsBundle(expenseInternalNumber, true, false)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        addGuestViewModel = ViewModelProvider(this).get(AddGuestViewModel::class.java)
        val view = inflater.inflate(R.layout.recycler_fragment, container, false)
        recyclerViewEdition = view.findViewById<RecyclerView>(R.id.recycler)
        // If the expense is not found in Realm, no fields are set and the empty recycler view is
        // returned.
        if (ExpensesManager.getExpense(realm, mRealmObjectInternalNumber) != null) {
            if (getDynamicFormFields() == null) {
                dynamicFormFields = form
            }
            if (mIsEdition) {
                initEditionView()
            }
        }
        return view
    }

    /**
     * Recomputed on every read from the view model's current guest type, so each access yields a
     * freshly built list.
     */
    private val form: List<DynamicFormField>
        get() = addGuestViewModel.getForm(requireContext(), realm)

    override fun onDynamicFormTextEntered(fieldId: String, fieldPosition: Int, textEntered: String?) {
        // For any guest type other than E the typed text is not passed on, so the base class never
        // records it.
        if (addGuestViewModel.guestType == "E") {
            super.onDynamicFormTextEntered(fieldId, fieldPosition, textEntered)
        }
    }

    override fun onDynamicFormEndButtonClicked(fieldId: String) {}
    override fun onDynamicFormFocusChanged(fieldId: String, fieldPosition: Int, fieldValue: String?, focus: Boolean) {}

    override fun onSearchListItemResult(fieldPosition: Int, isErase: Boolean, selectedKey: String?, selectedValue: String?) {
        super.onSearchListItemResult(fieldPosition, isErase, selectedKey, selectedValue)
        // Only a real selection in the first field changes the guest type; erasing it leaves both
        // the type and the current form in place.
        if (fieldPosition == 0 && !isErase && selectedKey != null) {
            addGuestViewModel.guestType = selectedKey
            dynamicFormFields = form
            updateRecycler(-1)
        }
        // Picking an internal guest fills in the first name and name fields that follow
        if (fieldPosition == 1) {
            // Assumes the first name and name fields sit right after the picker, at positions 2
            // and 3; a shorter field list would throw here.
            val firstNameField = dynamicFormFields[fieldPosition + 1]
            val nameField = dynamicFormFields[fieldPosition + 2]
            if (isErase) {
                firstNameField?.fieldValue = null
                nameField?.fieldValue = null
                updateRecycler(fieldPosition + 1)
                updateRecycler(fieldPosition + 2)
            } else if (selectedKey != null && selectedValue != null) {
                val guest = ExpenseInformationsManager.getInternalGuest(realm, selectedKey)
                // When no guest matches the key, the two fields keep their values, but both rows
                // are still refreshed.
                if (guest != null) {
                    firstNameField.fieldValue = guest.firstName
                    nameField.fieldValue = guest.name
                }
                updateRecycler(fieldPosition + 1)
                updateRecycler(fieldPosition + 2)
            }
        }
    }
}
