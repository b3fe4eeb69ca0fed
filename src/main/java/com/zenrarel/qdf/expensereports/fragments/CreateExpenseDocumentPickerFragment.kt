/*
 * Document picker used while creating an expense, always editable and tied to the view model
 * shared with the activity. It opens the camera or gallery as soon as it resumes when the view
 * model asks for it.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.viewModel.AddExpenseViewModel
import com.zenrarel.qualiacmodule.fragment.CgdDocumentPickerFragment

class CreateExpenseDocumentPickerFragment : CgdDocumentPickerFragment() {

    private lateinit var createViewModel: AddExpenseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the overridden getters below can read it if the base
        // class calls them during its own onCreate.
        createViewModel = ViewModelProvider(requireActivity()).get(AddExpenseViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (createViewModel.expenseAddFromCamera) {
            clickCapturePicture()
            // Each flag is cleared after use so a later resume does not reopen the picker; the
            // camera wins if both are set.
            createViewModel.expenseAddFromCamera = false
        } else if (createViewModel.expenseAddFromGallery) {
            clickSelectDocumentFromGallery()
            createViewModel.expenseAddFromGallery = false
        }
    }

    override val isEditable: Boolean get() {
        return true
    }

    override val documentDataIdentifier: String get() {
        return createViewModel.documentDataIdentifier ?: ""
    }

    override val maintenanceDocumentType: String? get() {
        return null
    }

    override val documentEntity: String get() {
        return "JUSTIFICATIF"
    }

    override fun isMatchParentHeight(): Boolean {
        return false
    }

    override val fileProvider: String get() {
        return "com.zenrarel.qdf.expensereports.fileprovider"
    }
}
