/*
 * Holds the Realm query for the documents to show under an optional identifier, wrapped in
 * LiveData for observers. The query runs when the view model is built. The factory supplies the
 * Realm and identifier because the class has no no-argument constructor.
 */
package com.zenrarel.qualiacmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.model.QlcDocumentManager

import io.realm.Realm
import io.realm.RealmResults

class DocumentsListViewModel(
    private val realm: Realm,
    private val documentDataIdentifier: String?
) : ViewModel() {

    private val documentsList = MutableLiveData(setUpDocumentsList())
    var isDocumentRequested: Boolean = false

    fun getDocumentsListValue(): RealmResults<QlcDocument> {
        // Runs the query again if the LiveData holds no value.
        return documentsList.value ?: setUpDocumentsList()
    }

    fun setUpDocumentsList(): RealmResults<QlcDocument> =
        QlcDocumentManager.getDisplayQlcDocuments(realm, documentDataIdentifier)

    fun getDocumentsListObservable() = documentsList

    class DocumentsListViewModelFactory(
        private val realm: Realm,
        private val documentDataIdentifier: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DocumentsListViewModel(realm, documentDataIdentifier) as T
        }
    }
}
