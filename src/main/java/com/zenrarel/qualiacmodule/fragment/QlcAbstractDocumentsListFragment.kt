/*
 * Shows the documents of one entity in a list, with an add button, swipe-to-refresh and an empty
 * view. It builds on CgdDocumentPickerUtilsFragment for picking and for the shared Realm. A
 * DocumentsListViewModel scoped to the fragment holds the list and whether documents were already
 * requested. On first view creation the subclass's onRefreshDocuments is called, and it reports
 * back through onPostGetDocuments. Adding goes through the inherited picker flow, while selection
 * and deletion are delegated to QlcDocumentActivityUtils with the inherited realm.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.activity.BaseAbstractActivity
import com.zenrarel.qualiacmodule.adapter.DocumentAdapter
import com.zenrarel.qualiacmodule.databinding.FilesLayoutBinding
import com.zenrarel.qualiacmodule.holder.EmptyViewHolder
import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.services.QlcFoundationsService
import com.zenrarel.qualiacmodule.ui.VerticalSpaceItemDecoration
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils
import com.zenrarel.qualiacmodule.utils.QlcDocumentActivityUtils.OnGetDocumentsRequestListener
import com.zenrarel.qualiacmodule.utils.ui.QlcSwipeRefreshUtils
import com.zenrarel.qualiacmodule.utils.ui.RecyclerViewUtils
import com.zenrarel.qualiacmodule.viewmodel.DocumentsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject

/**
 * The Hilt annotation names CgdDocumentPickerUtilsFragment as the real superclass, which the Hilt_
 * base class extends.
 */
@AndroidEntryPoint(CgdDocumentPickerUtilsFragment::class)
abstract class QlcAbstractDocumentsListFragment : Hilt_QlcAbstractDocumentsListFragment(),
    QlcSelectSourceBottomSheetFragment.OnSelectDocumentSourceListener,
    DocumentAdapter.OnDocumentAdapterListener,
    OnGetDocumentsRequestListener {

    /**
     * Hilt fills this when the fragment attaches, and onDocumentSelected passes it to the document
     * utility.
     */
    @Inject
    lateinit var qlcFoundationsService: QlcFoundationsService

    protected lateinit var documentsListViewModel: DocumentsListViewModel

    private var _binding: FilesLayoutBinding? = null
    /**
     * This getter throws unless onCreateView has already set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The subclass loads the documents and must call onPostGetDocuments on the given listener to
     * stop the refresh indicator and mark the documents as loaded.
     */
    abstract fun onRefreshDocuments(onGetDocumentsRequestListener: OnGetDocumentsRequestListener)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.files_layout, container, false)
        // entityDocumentViewModel already exists here, because the parent creates it in onCreate,
        // which runs before onCreateView.
        binding.viewModel = entityDocumentViewModel
        // The lifecycle owner is needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val realm = Realm.getDefaultInstance()
        // This view model is scoped to the fragment, so isDocumentRequested survives recreation
        // and no refetch happens.
        val documentsListViewModelFactory = DocumentsListViewModel.DocumentsListViewModelFactory(realm, documentDataIdentifier)
        documentsListViewModel = ViewModelProvider(this, documentsListViewModelFactory).get(
            DocumentsListViewModel::class.java
        )
        checkGetDocuments()
        setUpLayout()
    }

    override fun onPostGetDocuments() {
        // The flag is only set here, so a load that never reports back is retried on the next view
        // creation.
        documentsListViewModel.isDocumentRequested = true
        binding.documentsRefreshView.isRefreshing = false
    }

    override fun onPostDownloadDocument(localQlcDocumentOid: String) {

    }

    private fun setUpLayout() {
        setUpRecyclerView()
        addEmptyViewToRecyclerView()
        setUpAddDocumentButton()
        setUpSwipeRefresh()
    }

    private fun checkGetDocuments() {
        // Request the documents unless they have already been requested
        if (!documentsListViewModel.isDocumentRequested) {
            onRefreshDocuments(this)
        }
    }

    //-----------------------------------------------------------------------------------------------
    // Set up Recycler View
    //-----------------------------------------------------------------------------------------------

    private fun setUpRecyclerView() {
        val recyclerView: RecyclerView = binding.documentsRecycler
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(VerticalSpaceItemDecoration(1))
        // The adapter receives the list value once, and this fragment acts as its listener for
        // selection and deletion.
        recyclerView.adapter = DocumentAdapter(
            documentsListViewModel.getDocumentsListValue(),
            requireContext(),
            isEditable,
            this
        )
    }

    //-----------------------------------------------------------------------------------------------
    // Empty view
    //-----------------------------------------------------------------------------------------------
    private fun addEmptyViewToRecyclerView() {
        // Add a custom empty view to the list
        val emptyViewHolderViewModel = EmptyViewHolder.EmptyViewHolderViewModel(
            R.drawable.ic_attachment,
            getString(R.string.no_document),
            getString(R.string.you_will_find_your_document)
        )
        val emptyView = RecyclerViewUtils.initEmptyView(binding.root, R.id.documents_empty_view, emptyViewHolderViewModel)
        // The recycler view shows this view instead of rows when the list has no items.
        binding.documentsRecycler.setEmptyView(emptyView)
    }

    private fun setUpAddDocumentButton() {
        // The add button opens the inherited source bottom sheet.
        binding.documentsBtnAdd.setOnClickListener { clickAddDocuments() }
    }

    private fun setUpSwipeRefresh() {
        binding.documentsRefreshView.let {
            QlcSwipeRefreshUtils.setSwipeRefreshProgressIndicatorColor(requireContext(), it)
            it.setOnRefreshListener {
                // A manual refresh always reloads, whatever isDocumentRequested says.
                onRefreshDocuments(this)
            }
        }
    }

    //-----------------------------------------------------------------------------------------------
    // Click
    //-----------------------------------------------------------------------------------------------

    fun clickAddDocuments() {
        pickDocument()
    }

    override fun onDocumentSelected(selectedQlcDocument: QlcDocument) {
        try {
            // The host activity must be a BaseAbstractActivity. If it is not, the
            // ClassCastException is logged and the selection is ignored.
            QlcDocumentActivityUtils.onDocumentSelected(realm, this, selectedQlcDocument, requireActivity() as BaseAbstractActivity, qlcFoundationsService, true, fileProvider)
        } catch (e: ClassCastException) {
            Log.e("CGDLOG_", e.toString())
        }
    }

    override fun onDocumentDeleted(deletedQlcDocument: QlcDocument) {
        // This removes the document through the inherited realm.
        QlcDocumentActivityUtils.onDocumentDeletedLocally(realm, deletedQlcDocument)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after the parent's onDestroy, by which point the inherited realm field has
        // been closed.
        entityDocumentViewModel.removeToUpdateAndToDeleteDocuments()
    }
}
