/*
 * Supplies a generic document picker with expense-specific settings taken from an activity-scoped
 * view model and fixed constants. The host activity must implement OnExpenseDocumentListener; once
 * the view exists, the fragment hands itself to that listener as the callback for fetching
 * documents.
 */
package com.zenrarel.qdf.expensereports.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qdf.expensereports.viewModel.ExpenseDetailOrEditionViewModel
import com.zenrarel.qualiacmodule.fragment.CgdDocumentPickerFragment
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils

import timber.log.Timber

class EditExpenseDocumentPickerFragment : CgdDocumentPickerFragment() {

    private lateinit var editViewModel: ExpenseDetailOrEditionViewModel
    private var listener: OnExpenseDocumentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface is only logged; listener stays null and no
        // documents are requested.
        try {
            listener = context as OnExpenseDocumentListener
        } catch (e: ClassCastException) {
            Timber.e("%s must implement OnExpenseDocumentListener", context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this view model instance is shared with the host and its
        // other fragments; being lateinit, isEditable and documentDataIdentifier throw if read
        // before this runs.
        this.editViewModel = requireActivity().run {
            ViewModelProvider(this).get(ExpenseDetailOrEditionViewModel::class.java)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onRequestDocuments(this)
    }

    fun setEdition(edition: Boolean) {
        // Sets both base-class flags together, while isEditable still follows the view model.
        setIsEdition(edition)
        setDocumentPickerEdition(edition)
    }

    override val isEditable: Boolean get() {
        return editViewModel.isEdition()
    }

    override val documentDataIdentifier: String get() {
        return editViewModel.getDocumentDataIdentifier()
    }

    override fun isMatchParentHeight(): Boolean {
        return false
    }

    override val documentEntity: String get() {
        return "JUSTIFICATIF"
    }

    override val fileProvider: String get() {
        return "com.zenrarel.qdf.expensereports.fileprovider"
    }

    override val maintenanceDocumentType: String? get() {
        return null
    }

    interface OnExpenseDocumentListener {
        fun onRequestDocuments(listener: QlcDocumentActivityUtils.OnGetDocumentsRequestListener)
    }
}
