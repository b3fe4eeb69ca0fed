/*
 * Carries the fields needed to search for a document and turns them into a request body. The
 * JvmName annotations fix the getter names Java callers see. createRequestBodyFromDocumentSearch
 * passes the five fields, two of which may be null, to DocumentReferencingPojo.getSearchBody in
 * declaration order.
 */
package com.zenrarel.qualiacmodule.model

import com.zenrarel.qualiacmodule.pojo.foundations.DocumentReferencingPojo

/**
 * Used to search for a document
 */
class DocumentSearch(
    @get:JvmName("getDocumentEntity")
    val documentEntity: String,
    @get:JvmName("getDataIdentifier")
    val dataIdentifier: String,
    @get:JvmName("getDomain")
    val domain: String,
    @get:JvmName("getDocumentType")
    val documentType: String?,
    @get:JvmName("getEntity")
    val entity: String?) {

    companion object {

        /**
         * Create Search Body based on a DocumentSearch object
         */
        @JvmStatic
        fun createRequestBodyFromDocumentSearch(model: DocumentSearch): DocumentReferencingPojo {
            return DocumentReferencingPojo.getSearchBody(model.documentEntity,
                    model.dataIdentifier,
                    model.domain,
                    model.documentType,
                    model.entity)
        }
    }
}
