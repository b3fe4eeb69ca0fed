package com.zenrarel.qualiacmodule.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils
import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.model.QlcDocumentManager
import com.zenrarel.qualiacmodule.utils.FileUtils
import com.zenrarel.qualiacmodule.utils.QlcDocumentUtils
import io.realm.Realm

class EntityDocumentViewModel(
    val realm: Realm,
    currentEditedDocument: QlcDocument?,
    private var isEdition: MutableLiveData<Boolean>,
    val documentDataIdentifier: String?,
    val documentEntity: String?,
    val fileProvider: String?) : ViewModel() {

    var currentEditedDocument: QlcDocument? = currentEditedDocument
        private set

    val observableEdition get() = isEdition
    private val isDownloadingDocument = MutableLiveData(false)

    var deletedDocumentFileName: String? = null
    var entityDocumentAlreadyDelete: Boolean = false
    var mIsCapturePicture = false
    var mPermissionReturningWithResult = false
    var mPermissionResultGranted = false

    // Keep the modified item when editing

    /**
     * First document to be removed from the list has a state of 3
     */
    var deletedDocumentCopy: MutableList<QlcDocument> = mutableListOf()
    // Just a list if a document failed to download
    var failedToDownloadDocument: MutableList<QlcDocument> = mutableListOf()

    /**
     * A null LiveData value counts as not editing.
     */
    fun isEdition() = isEdition.value ?: false
    fun setIsEdition(edition: Boolean) {
        isEdition.value = edition
    }

    fun getDocumentFromDatabase(localDocumentDataIdentifier: String) = QlcDocumentManager.getQlcDocument(
        realm,
        localDocumentDataIdentifier)


    /**
     * Only a document in state 1 is returned as the one to upload.
     */
    fun getToUploadQlcDocument(): QlcDocument? {
        if (currentEditedDocument != null && currentEditedDocument!!.state == QlcDocument.STATE_TO_UPLOAD)
            return currentEditedDocument
        return null
    }

    /**
     * A document counts as picked only if it has a non-empty local file name and is not marked
     * deleted.
     */
    fun isADocumentPicked() = (currentEditedDocument != null
            && !currentEditedDocument?.localFileName.isNullOrEmpty() &&
            !currentEditedDocument!!.isDeleted)

    fun isDocumentVisible() = currentEditedDocument != null && isADocumentPicked() && !currentEditedDocument!!.isErrorToDownload
    fun getCurrentDocumentLocalFileName() = currentEditedDocument?.localFileName
    fun isCurrentDocumentToUpload() = currentEditedDocument?.isToUpload ?: false

    /**
     * This replaces the current document with a fresh one that carries a new identifier before the
     * base object is built from it.
     */
    fun prepareQlcDocumentBeforePicking(
        context: Context,
        packageName: String,
        isFromGallery: Boolean = true
    ): String {
        // Create a new QlcDocument before picking
        currentEditedDocument = QlcDocument()
        val documentsRootFolderName = ZenrarelPackagesUtils.getDocumentsRootFolderNameFromPackageName(packageName)
        currentEditedDocument!!.localDataIdentifier = createCurrentDocumentDataIdentifier()
        return QlcDocumentUtils.createBaseQlcObjectToCreate(
            context,
            isFromGallery,
            documentEntity,
            documentsRootFolderName,
            currentEditedDocument
        )
    }


    /**
     * The identifier takes the form entity^base(time+count)^. For example, entity "E", base "B",
     * time 1000 and 2 matching rows give "E^B1002^". The count of stored identifiers that contain
     * the base is added to the time, and a null base matches with "".
     */
    private fun createCurrentDocumentDataIdentifier(): String {
        val localDocumentDataIdentifierBase = documentDataIdentifier
        // This queries the default Realm instance, not the realm held by this view model.
        val identifierCount = Realm.getDefaultInstance().where(QlcDocument::class.java).findAll().where()
            .contains("localDataIdentifier", localDocumentDataIdentifierBase ?: "").count()
        return documentEntity + "^" + documentDataIdentifier + (System.currentTimeMillis() + identifierCount) + "^"
    }

    /**
     * A document that failed to download is set aside in failedToDownloadDocument, and the current
     * one is kept. A document that is missing from the database sets the current document to null.
     */
    fun onPostDownloadDocument(localDocumentDataIdentifier: String?) {
        isDownloadingDocument.value = false
        // If the load attachment return a valid file, simply add it to the list
        if (localDocumentDataIdentifier != null) {
            val document = getDocumentFromDatabase(localDocumentDataIdentifier)
            if (document != null && document.isErrorToDownload)
                failedToDownloadDocument.add(document)
            else
                currentEditedDocument = document
        }
    }

    /**
     * A document that still exists in the database is shown again. When it is gone, either the
     * failed-download list is cleared or the recorded file is deleted and the edit state is reset.
     */
    fun onPostDeleteDocument(localDataIdentifier: String?, failedToDeleteFile: Boolean = false) {
        entityDocumentAlreadyDelete = false
        // Delete the document file if the result is a success
        if (localDataIdentifier != null) {
            val document: QlcDocument? = getDocumentFromDatabase(localDataIdentifier)
            // Update the current edited document to show the picture state
            if (document != null) {
                currentEditedDocument = document
            } else {
                if (failedToDeleteFile) {
                    failedToDownloadDocument.clear()
                } else {
                    deleteCurrentQlcDocumentFile()
                    currentEditedDocument = null
                    deletedDocumentCopy.clear()
                }
            }
        }

    }

    fun onPostUploadDocument(localDataIdentifier: String?) {
        if (localDataIdentifier != null) {
            val document: QlcDocument? = getDocumentFromDatabase(localDataIdentifier)
            if (document != null)
                currentEditedDocument = document

        }
    }

    fun deleteCurrentQlcDocumentFile() {

        deletedDocumentFileName?.let {
            FileUtils.deleteFile(
                it
            )
        }
    }

    /**
     * The outgoing document is moved aside before the picked one replaces it. If
     * keepDeletedDocumentCopy ran after the assignment, it would remove the new document instead.
     */
    fun onDocumentPicked(document: QlcDocument?) {
        // Save the previous state of the document before editing it
        keepDeletedDocumentCopy()
        // called when the attachment has been picked
        if (document != null) {
            if (document.isErrorToDownload) {
                failedToDownloadDocument.add(document)
            } else {
                currentEditedDocument = document
            }
        } else {
            currentEditedDocument = null
        }
    }

    /**
     * For a document to upload, the previous file, the picked file and the stored row are all
     * removed. Otherwise only a copy is kept. Setting entityDocumentAlreadyDelete afterwards stops
     * a second copy from being taken on the next pick.
     */
    fun onDocumentDeletedFromPicker() {
        // Delete the previous file if the document is to upload
        // Keep the previous file otherwise
        if (isCurrentDocumentToUpload()) {
            deleteCurrentQlcDocumentFile()
            currentEditedDocument?.let { pickedDocument ->
                FileUtils.deleteFile(pickedDocument.localFileName)

                // Delete the QlcDocument item from database
                realm.executeTransaction { realm ->
                    val document = QlcDocumentManager.getQlcDocument(realm, pickedDocument.localDataIdentifier)
                    if (pickedDocument.isManaged) currentEditedDocument = realm.copyFromRealm(pickedDocument)
                    document?.deleteFromRealm()
                }
            }

        }
        // This must run before currentEditedDocument is cleared, because it works on the current
        // document.
        keepDeletedDocumentCopy()
        entityDocumentAlreadyDelete = true
        currentEditedDocument = null
    }

    /**
     * Every kept copy is written back with state -2. A managed copy is changed inside the
     * transaction, because a managed object cannot be modified outside one. An unmanaged copy can
     * be changed first and then inserted.
     */
    fun resetDocumentsState() {
        deletedDocumentCopy.forEach {
            if (it.isManaged) {
                realm.executeTransaction { realm ->
                    it.state = QlcDocument.STATE_DEFAULT
                    realm.insertOrUpdate(it)
                }
            } else {
                it.state = QlcDocument.STATE_DEFAULT
                realm.executeTransaction { realm ->
                    realm.insertOrUpdate(it)
                }
            }
            // This runs once per copy. With an empty list, currentEditedDocument keeps its value.
            currentEditedDocument = null
        }
        deletedDocumentCopy.clear()
    }

    fun keepDeletedDocumentCopy() {
        realm.executeTransaction { realm ->
            this.keepDeletedDocumentCopy(
                isEdition = isEdition(),
                realm = realm
            )
        }
    }

    /**
     * A state 3 copy at the head of deletedDocumentCopy takes priority. Otherwise the first failed
     * download is returned, but only when a state 1 document is pending upload and the entity
     * allows a single document.
     */
    fun getDeletedQlcDocument(onlyOneDocumentAllowedPerEntity: Boolean): QlcDocument? {
        var document: QlcDocument? = null
        if (deletedDocumentCopy.isNotEmpty()) {
            document = deletedDocumentCopy.firstOrNull()
            if (document != null && document.state == QlcDocument.STATE_TO_DELETE) {
                return document
            }
        }

        // If there is a document that could not be downloaded
        document = null
        if (failedToDownloadDocument.isNotEmpty() && getToUploadQlcDocument() != null && onlyOneDocumentAllowedPerEntity) {
            document = failedToDownloadDocument[0]
        }
        return document
    }

    /**
     * Moves the edited document out of the database into an unmanaged copy with state 3, and must
     * run inside a write transaction because it calls deleteFromRealm. The copy is only taken when
     * editing a document that is neither already deleted nor to upload. The file name is recorded
     * unless the document is the picked one to upload, so a later file deletion targets the
     * document being replaced and never the picked file before its upload.
     */
    fun keepDeletedDocumentCopy(isEdition: Boolean, realm: Realm) {
        currentEditedDocument?.let { document ->
            if (!isCurrentDocumentToUpload()) deletedDocumentFileName = document.localFileName

            // Keep a copy only when editing a document that is neither already deleted nor to upload
            if (!entityDocumentAlreadyDelete && isEdition && !isCurrentDocumentToUpload()) {

                if (document.isManaged) {
                    // The unmanaged copy has to be made before deleteFromRealm, because a deleted
                    // managed object can no longer be read.
                    val unmanagedDocument = realm.copyFromRealm(document)?.apply {
                        state = QlcDocument.STATE_TO_DELETE
                    }
                    deletedDocumentCopy.add(unmanagedDocument!!)
                    // Remove the managed document from the database
                    document.deleteFromRealm()
                } else {
                    // An unmanaged current document is matched to its stored row by
                    // localDataIdentifier. If no row exists, no copy is kept and nothing is
                    // deleted.
                    val managedDoc = QlcDocumentManager.getQlcDocument(realm, document.localDataIdentifier)
                    managedDoc?.let {
                        val unmanagedDocument = realm.copyFromRealm(it)?.apply { state = QlcDocument.STATE_TO_DELETE }
                        deletedDocumentCopy.add(unmanagedDocument!!)
                        // Remove the managed document from the database
                        it.deleteFromRealm()
                    }
                }
            }
        }
    }

    fun removeToUpdateAndToDeleteDocuments() {
        QlcDocumentManager.removeUpdatedDocument(realm, documentDataIdentifier)
    }

    class EntityDocumentViewModelFactory(
        private val realm: Realm,
        private val documentDataIdentifier: String?,
        private val edition: Boolean = false,
        private val documentEntity: String? = null,
        private val fileProvider: String? = null,
        private val maintenanceDocumentType: String? = null) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Without an identifier, the view model starts with no document. Without a maintenance
            // type, the first stored document for the identifier is used.
            var document: QlcDocument? = null
            if (!documentDataIdentifier.isNullOrEmpty()) {
                val attachmentExistantResult = QlcDocumentManager.getQlcDocuments(realm, documentDataIdentifier)
                if (maintenanceDocumentType.isNullOrEmpty()) {
                    if (attachmentExistantResult.isNotEmpty()) {
                        document = attachmentExistantResult.first()
                    }
                } else {
                    document = QlcDocumentManager.getFirstQlcDocumentMaintenanceDocumentType(
                        realm,
                        documentDataIdentifier,
                        maintenanceDocumentType
                    )
                }
            }

            return EntityDocumentViewModel(
                realm = realm,
                currentEditedDocument = document,
                isEdition = MutableLiveData(edition),
                documentDataIdentifier = documentDataIdentifier,
                documentEntity = documentEntity,
                fileProvider = fileProvider
            )  as T
        }
    }

}
