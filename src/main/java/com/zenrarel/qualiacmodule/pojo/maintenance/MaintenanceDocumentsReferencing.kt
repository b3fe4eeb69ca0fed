/*
 * Holds a maintenance document reference whose entityName is always the companion constant. Apart
 * from subnumber and the read-only entityName, every property has a private setter, so outside
 * code fills one through the companion factories. getDeleteInstance copies identifying fields from
 * a QlcDocument, and getMultiPartGedInfoAsJsonInstance sets identifiers plus a DocumentInParam
 * that carries only file details.
 */
package com.zenrarel.qualiacmodule.pojo.maintenance

import com.zenrarel.qualiacmodule.model.QlcDocument
import com.zenrarel.qualiacmodule.model.QlcLongNumber
import com.zenrarel.qualiacmodule.pojo.RecordStatus
import java.util.Locale

class MaintenanceDocumentsReferencing {

    var dataIdentifier: String? = null
        private set
    var identifierEntity: String? = null
        private set
    var creationDate: String? = null
        private set
    var creationProgram: String? = null
        private set
    var modificationDate: String? = null
        private set
    var modificationUser: String? = null
        private set
    var createdDataOrigin: String? = null
        private set
    var creationUser: String? = null
        private set
    /**
     * Taken from the companion constant with no setter, so every instance starts with the same
     * entity name.
     */
    val entityName: String = maintenance_document_referencing_entity_name
    var kind: String? = null
        private set
    var model: String? = null
        private set
    var documentType: String? = null
        private set
    var maintenanceDocumentType: String? = null
        private set
    var documentSelectedData: String? = null
        private set
    var lineNumber: QlcLongNumber? = null
        private set
    /**
     * This is the only property here with a public setter, so callers may replace the subnumber
     * after a factory has set it.
     */
    var subnumber: QlcLongNumber? = null
    var additionalInformation: String? = null
        private set
    var color: String? = null
        private set
    var destination: String? = null
        private set
    var fieldsList: List<String>? = null
        private set
    var manager: String? = null
        private set
    var recordStatus: RecordStatus? = null
        private set
    var recordIndex: String? = null
        private set
    var status: String? = null
        private set
    var validityStartDate: String? = null
        private set
    var validityEndDate: String? = null
        private set
    var nature: String? = null
        private set
    var modifiable: String? = null
        private set
    var type: String? = null
        private set
    var version: QlcLongNumber? = null
        private set
    var timestamp: String? = null
        private set
    var documentInParam: DocumentInParam? = null
        private set

    /**
     * Every parameter defaults to null, so callers pass only what they have, and the properties
     * are read-only afterwards.
     */
    class DocumentInParam(val identifier: String? = null,
                          val documentData: String? = null,
                          val documentType: String? = null,
                          val subnumber: QlcLongNumber? = null,
                          val fileDescription: String? = null,
                          val fileName: String? = null,
                          val fileExtension: String? = null) {

        /**
         * Fills only the file name and extension and leaves identifier, data, type, subnumber and
         * description null.
         */
        constructor(fileName: String, fileExtension: String): this(null, null, null, null, null,
                fileName, fileExtension)

        var directory: String? = null
            private set

        companion object {

            @JvmStatic
            fun getInstance(identifier: String, document: QlcDocument) = DocumentInParam(identifier, document.documentSelectedData,
                    document.documentType, QlcLongNumber(document.subNumber),
                    document.fileSummary, document.fileName, document.extension)

            /**
             * Both arguments are non-null String, so the call resolves to the two-argument
             * secondary constructor rather than the primary one with defaults.
             */
            fun getGEdInfosAsJsonInstance(fileName: String, fileExtension: String) = DocumentInParam(fileName, fileExtension)
        }
    }

    companion object {

        const val maintenance_document_referencing_entity_name = "MaintenanceDocumentsManagement"

        @JvmStatic
        fun getDeleteInstance(dataIdentifier: String?, document: QlcDocument, documentInParam: DocumentInParam?): MaintenanceDocumentsReferencing {

            val documentReferencing = MaintenanceDocumentsReferencing()
            documentReferencing.dataIdentifier = dataIdentifier
            documentReferencing.documentType = document.documentType
            documentReferencing.documentSelectedData = document.documentSelectedData
            documentReferencing.lineNumber = QlcLongNumber(document.lineNumber)
            documentReferencing.subnumber = QlcLongNumber(document.subNumber)
            documentReferencing.documentInParam = documentInParam

            return documentReferencing
        }

        @JvmStatic
        fun getMultiPartGedInfoAsJsonInstance(identifier: String, documentSelectedData: String, identifierEntity: String, document: QlcDocument): MaintenanceDocumentsReferencing {

            val documentReferencing = MaintenanceDocumentsReferencing()
            documentReferencing.dataIdentifier = identifier
            documentReferencing.documentSelectedData = documentSelectedData
            documentReferencing.identifierEntity = identifierEntity

            // Upper-cases the extension with the default locale, so for example pdf becomes PDF.
            // The file name passes through unchanged.
            documentReferencing.documentInParam = DocumentInParam(document.fileName, document.extension.toUpperCase(Locale.getDefault()))

            return documentReferencing
        }
    }
}
