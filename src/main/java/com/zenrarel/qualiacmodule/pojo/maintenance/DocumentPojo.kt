/*
 * Maps a maintenance document record and its nested input-parameter block to nullable properties
 * that Gson can fill from JSON. Most properties have private setters, so outside code only reads
 * them once parsed, while the @JvmField ones are public fields that Kotlin and Java callers read
 * and write directly. DocumentInParam is an inner class, so each of its instances belongs to an
 * enclosing DocumentPojo.
 */
package com.zenrarel.qualiacmodule.pojo.maintenance

import com.google.gson.annotations.SerializedName
import com.zenrarel.qualiacmodule.pojo.LongNumber

class DocumentPojo {

    var identifierEntity : String? = null
        private set
    var status : String? = null
        private set
    var manager : String? = null
        private set
    @JvmField
    var creationDate : String? = null
    var creationUser : String? = null
        private set
    var modificationDate : String? = null
        private set
    var modificationUser : String? = null
        private set
    var validityStartDate : String? = null
        private set
    var validityEndDate : String? = null
        private set
    /**
     * The version and number fields are typed as LongNumber and stay null when the source gives no
     * value.
     */
    var version : LongNumber? = null
        private set
    var type : String? = null
        private set
    var model : String? = null
        private set
    var nature : String? = null
        private set
    var role : String? = null
        private set
    var modifiable : String? = null
        private set
    var withFiles : Boolean? = null
        private set
    var entityName : String? = null
        private set
    var entity : String? = null
        private set
    var color : String? = null
        private set

    @JvmField
    var file : String? = null
    @JvmField
    var fileSummary : String? = null
    @JvmField
    var extension : String? = null

    @JvmField
    var lineNumber : LongNumber? = null
    @JvmField
    var subnumber: LongNumber? = null

    @JvmField
    var documentSelectedData : String? = null
    @JvmField
    var documentType : String? = null

    @JvmField
    var maintenanceDocumentNumber : LongNumber? = null
    @JvmField
    var maintenanceDocumentType : String? = null
    @JvmField
    var maintenanceDocumentTypeDescription : String? = null
    @JvmField
    var documentAccessToken : String? = null

    /**
     * The JSON key spelled directAccesUrlWhenExternalGed is read into this property, and the
     * property is written back out under that key.
     */
    @SerializedName("directAccesUrlWhenExternalGed")
    @JvmField
    var directAccessUrlWhenExternalGed : String? = null

    @JvmField
    var dataIdentifier : String? = null
    @JvmField
    var timestamp : String? = null

    @JvmField
    var documentInParam: DocumentInParam? = null

    /**
     * Being inner, an instance can only be created through an enclosing DocumentPojo, and it keeps
     * a reference to that object.
     */
    inner class DocumentInParam {

        var directory: String? = null
        private set
        var onlyFileTransfert: Boolean? = null
        private set
        @JvmField
        var fileName: String? = null
        var trfType: String? = null
        private set
        @JvmField
        var fileExtension: String? = null
        @JvmField
        var identifier: String? = null
        @JvmField
        var documentData: String? = null
        @JvmField
        var documentType: String? = null
        @JvmField
        var subnumber: LongNumber? = null
        @JvmField
        var fileDescription: String? = null
        var contextParametersValues: List<String>? = null
        private set
        var contextParametersName: List<String>? = null
        private set
        var additionnalsInfos: List<String>? = null
        private set

    }
}
