/*
 * Holds one document record stored in Realm, keyed by a local identifier, with the server
 * metadata, a local cache file path and an integer sync state. fromJson turns a server payload
 * into a record. It reuses the stored record whose data identifier matches the one built from the
 * payload, so repeated imports update that record in place, and it marks the record as downloaded
 * from the server. copyMaintenanceDocument fills a new record from an upload response and moves
 * the cached file to a path derived from that record. Both identifier builders join payload fields
 * with carets, and the state constants drive which records the manager's queries return.
 */
package com.zenrarel.qualiacmodule.model;

import android.content.Context;
import android.text.TextUtils;

import com.zenrarel.qualiacmodule.ZenrarelPackagesUtils;
import com.zenrarel.qualiacmodule.pojo.foundations.DocumentReferencingPojo;
import com.zenrarel.qualiacmodule.pojo.maintenance.DocumentPojo;
import com.zenrarel.qualiacmodule.pojo.maintenance.MaintenanceDocumentsReferencing;
import com.zenrarel.qualiacmodule.utils.FileUtils;
import com.zenrarel.qualiacmodule.utils.QlcDocumentUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

import timber.log.Timber;

@RealmClass
public class QlcDocument extends RealmObject {

    /**
     * Realm resolves query fields by these strings, so each one must match the name of a private
     * field below; renaming a field without changing its constant breaks the queries at runtime.
     */
    public static final transient String FIELD_NAME_DATA_IDENTIFIER = "dataIdentifier";
    public static final transient String FIELD_NAME_LOCAL_DATA_IDENTIFIER = "localDataIdentifier";
    public static final transient String FIELD_LOCAL_FILE_NAME = "localFileName";
    public static final transient String FIELD_DOCUMENT_SELECTED_DATA = "documentSelectedData";
    public static final transient String FIELD_STATE_IDENTIFIER = "state";
    public static final transient String FIELD_MAINTENANCE_DOCUMENT_TYPE = "maintenanceDocumentType";
    public static final transient String FIELD_DOCUMENT_TYPE="documentType";

    /**
     * Values stored in state. STATE_DEFAULT is -2, which differs from the -1 the constructors set,
     * so a freshly built record matches none of these constants until a state is assigned.
     */
    public static final transient int STATE_DEFAULT = -2;
    public static final transient int STATE_TO_UPLOAD = 1;
    public static final transient int STATE_UPLOADED = 2;
    public static final transient int STATE_TO_DELETE = 3;
    public static final transient int STATE_DELETED = 4;
    public static final transient int STATE_DOWNLOADED_FROM_SERVER = 5;
    public static final transient int STATE_UPDATED = 6;
    public static final transient int STATE_ERROR_TO_DOWNLOAD = 7;

    /**
     * Primary key; fromJson sets it to the same value as dataIdentifier when it creates a record
     * that is not yet stored.
     */
    @PrimaryKey
    private String localDataIdentifier;

    private String documentSelectedData;
    private String dataIdentifier;
    private String documentType;
    private String creationDate;
    private String extension;
    private String fileName;
    private String fileSummary;
    private String localFileName;
    private Integer subNumber;
    private Integer lineNumber;
    private String documentAccessToken;
    private String contentType;
    private String maintenanceDocumentType;
    private String maintenanceDocumentTypeDescription;
    private String timeStamp;

    /**
     * Holds either -1 from the constructors or one of the STATE_ constants; the manager filters on
     * it through FIELD_STATE_IDENTIFIER.
     */
    private int state;
    private boolean isDownloading;

    @Nullable
    private String externalGEDUrl;

    /**
     * Realm needs a no-argument constructor; this one leaves the primary key null and the state at
     * -1.
     */
    public QlcDocument() {
        this.isDownloading = false;
        this.state = -1;
    }

    public QlcDocument(String localDataIdentifier) {
        this.isDownloading = false;
        this.state = -1;
        this.localDataIdentifier = localDataIdentifier;
    }

    /**
     * Returns an empty string when the description is null or empty, so callers never receive
     * null.
     */
    public String printDocumentType(){
        if (!TextUtils.isEmpty(maintenanceDocumentTypeDescription)) {
                return maintenanceDocumentTypeDescription;
        }
        return "";
    }



    /**
     * Builds a new instance on every call, because SimpleDateFormat is not thread-safe and a
     * shared one would need synchronization.
     */
    public static DateFormat getDocumentNameDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.FRANCE);
    }

    /**
     * When name is null, the result is MobileDocument_ plus the current timestamp plus the
     * extension with a leading dot; extension pdf gives a .pdf suffix, and a null or empty
     * extension gives no suffix. A non-null name is returned as is, with no extension added.
     */
    public static String createFileName(@Nullable String name, @Nullable String extension) {
        String date = getDocumentNameDateFormat().format(new Date());
        String ext = "";
        if (!TextUtils.isEmpty(extension)) ext = "." + extension;
        if (name == null) return ("MobileDocument_" + date + ext);
        return name;
    }


    //Static method
    public static QlcDocument fromJson(final Realm realm, final Context context, final DocumentPojo json, final String requisitionDataIdentifier, final String rootFolderName) {
        // Looks up a stored record by the identifier built from the payload. When there is none, a
        // new unmanaged record gets that identifier as both primary key and data identifier.
        // Otherwise the stored managed record is modified, which requires the caller to be inside
        // a Realm write transaction.
        QlcDocument document = new QlcDocument();
        String dataIdentifier = buildDocumentDataIdentifierFromJson(json);
        QlcDocument realmDocument = QlcDocumentManager.getQlcDocumentFromDataIdentifier(realm, dataIdentifier);
        if (realmDocument == null) {
            document.setLocalDataIdentifier(dataIdentifier);
            document.setDataIdentifier(dataIdentifier);
        } else
            document = realmDocument;
        document.setCreationDate(json.creationDate);
        document.setDocumentType(json.documentType);
        document.setExtension(json.extension);
        document.setFileName(json.file);
        document.setFileSummary(json.fileSummary);
        document.setDocumentAccessToken(json.documentAccessToken);
        document.setDocumentSelectedData(json.documentSelectedData);
        // A stored record keeps its existing cache path, so a file that was already downloaded
        // stays reachable. Only new records, or records without a path, get a fresh path, and this
        // call receives the record only after the fields above have been set.
        document.setLocalFileName(realmDocument != null && realmDocument.getLocalFileName() != null ? realmDocument.getLocalFileName() :
                QlcDocumentUtils.createFilePathForExternalCacheStorage(context, document, rootFolderName));
        // A missing subnumber or document number leaves the field null rather than zero.
        document.setSubNumber(json.subnumber != null ? json.subnumber.longValue : null);
        document.setLineNumber(json.maintenanceDocumentNumber != null ? json.maintenanceDocumentNumber.longValue : null);
        document.setDownloading(false);
        // Any earlier state, including STATE_TO_UPLOAD or STATE_TO_DELETE, is overwritten on
        // import.
        document.setState(STATE_DOWNLOADED_FROM_SERVER);
        document.setMaintenanceDocumentType(json.maintenanceDocumentType);
        document.setMaintenanceDocumentTypeDescription(json.maintenanceDocumentTypeDescription);
        document.timeStamp = json.timestamp;
        document.externalGEDUrl = json.directAccessUrlWhenExternalGed;
        return document;
    }



    /**
     * Starts with requisitionDataIdentifier and appends each non-empty part followed by a caret.
     * The parts come from documentInParam when it is present and from the top-level payload
     * otherwise. Example: requisition R1, data D, type T and subnumber 3 give R1D^T^3^; with no
     * parts the result is just R1. No separator comes between the requisition id and the first
     * part.
     */
    public static String buildDocumentDataIdentifier(String requisitionDataIdentifier, final DocumentPojo json) {
        StringBuilder builder = new StringBuilder();
        final DocumentPojo.DocumentInParam inParam = json.documentInParam;
        builder.append(requisitionDataIdentifier);
        if (inParam != null) {
            if (inParam.documentData != null && !"".equals(inParam.documentData)) {
                builder.append(inParam.documentData);
                builder.append("^");
            }
            if (inParam.documentType != null && !"".equals(inParam.documentType)) {
                builder.append(inParam.documentType);
                builder.append("^");
            }
            if (inParam.subnumber != null) {
                builder.append(inParam.subnumber.longValue);
                builder.append("^");
            }
        } else {
            if (json.documentSelectedData != null && !"".equals(json.documentSelectedData)) {
                builder.append(json.documentSelectedData);
                builder.append("^");
            }
            if (json.documentType != null && !"".equals(json.documentType)) {
                builder.append(json.documentType);
                builder.append("^");
            }
            if (json.subnumber != null) {
                builder.append(json.subnumber.longValue);
                builder.append("^");
            }
        }

        return builder.toString();
    }


    //Static method
    public static String buildDocumentDataIdentifierFromJson(final DocumentPojo json) {
        // Uses the same caret scheme as buildDocumentDataIdentifier, but starts with the payload's
        // own identifier (the inParam identifier, or dataIdentifier at top level) instead of a
        // requisition id. fromJson uses the result as its lookup key. Example: identifier X with
        // type T and no data or subnumber gives XT^, and no caret follows the identifier itself.
        StringBuilder builder = new StringBuilder();
        final DocumentPojo.DocumentInParam inParam = json.documentInParam;
        if (inParam != null) {
            if (inParam.identifier != null && !"".equals(inParam.identifier))
                builder.append(inParam.identifier);
            if (inParam.documentData != null && !"".equals(inParam.documentData)) {
                builder.append(inParam.documentData);
                builder.append("^");
            }
            if (inParam.documentType != null && !"".equals(inParam.documentType)) {
                builder.append(inParam.documentType);
                builder.append("^");
            }
            if (inParam.subnumber != null) {
                builder.append(inParam.subnumber.longValue);
                builder.append("^");
            }
        } else {
            if (json.dataIdentifier != null && !"".equals(json.dataIdentifier))
                builder.append(json.dataIdentifier);
            if (json.documentSelectedData != null && !"".equals(json.documentSelectedData)) {
                builder.append(json.documentSelectedData);
                builder.append("^");
            }
            if (json.documentType != null && !"".equals(json.documentType)) {
                builder.append(json.documentType);
                builder.append("^");
            }
            if (json.subnumber != null) {
                builder.append(json.subnumber.longValue);
                builder.append("^");
            }
        }
        return builder.toString();
    }

    public static MaintenanceDocumentsReferencing toMaintenanceJsonDelete(final QlcDocument document, final String requisitionDataIdentifier) {
        return MaintenanceDocumentsReferencing.getDeleteInstance(requisitionDataIdentifier, document, MaintenanceDocumentsReferencing.DocumentInParam.getInstance(requisitionDataIdentifier, document));
    }

    /**
     * Passes the raw fileSummary field rather than getFileSummary(), so a missing summary stays
     * null here instead of falling back to the file name.
     */
    public static DocumentReferencingPojo toFoundationsJsonDelete(final QlcDocument document, final String requisitionDataIdentifier) {
        return DocumentReferencingPojo.getDeleteBody(requisitionDataIdentifier, document.documentType, document.documentSelectedData, document.subNumber, document.fileName, document.fileSummary);
    }

    /**
     * These checks compare against the constants, so a record still at the constructor value -1
     * answers false to all of them.
     */
    public boolean isDeleted() {
        return state == STATE_DELETED;
    }

    public boolean isErrorToDownload(){
        return state == STATE_ERROR_TO_DOWNLOAD;
    }

    public boolean isToUpload() {
        return state == STATE_TO_UPLOAD;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLocalDataIdentifier() {
        return localDataIdentifier;
    }

    public void setLocalDataIdentifier(String localDataIdentifier) {
        this.localDataIdentifier = localDataIdentifier;
    }

    public void setDocumentType(String documentType) {
        this.documentType= documentType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Falls back to fileName when the summary is null or empty, so display code gets some name
     * either way.
     */
    public String getFileSummary() {
        if(fileSummary!=null && !"".equals(fileSummary)) {
            return fileSummary;
        }
        return fileName;
    }

    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    public String getDocumentAccessToken() {
        return documentAccessToken;
    }

    public void setDocumentAccessToken(String documentAccessToken) {
        this.documentAccessToken = documentAccessToken;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public String getDocumentSelectedData() {
        return documentSelectedData;
    }

    public void setDocumentSelectedData(String documentSelectedData) {
        this.documentSelectedData = documentSelectedData;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Fills newDocument from an upload response and sets its state to STATE_UPLOADED. Data,
     * extension and file name come from documentInParam when present, otherwise from the old
     * record. Document type and subnumber have no fallback and become null when documentInParam is
     * absent. The cache path is computed only after those fields are set. If the file copy fails,
     * newDocument keeps the old path and the error is logged, so a failed copy does not abort the
     * update.
     */
    public static void copyMaintenanceDocument(Context context, final DocumentPojo responsePojo, QlcDocument document, QlcDocument newDocument) throws IOException {
        newDocument.setDocumentType(responsePojo.documentInParam != null ? responsePojo.documentInParam.documentType : null);
        newDocument.setCreationDate(responsePojo.creationDate);
        newDocument.setState(QlcDocument.STATE_UPLOADED);
        newDocument.setDocumentSelectedData(responsePojo.documentInParam != null && responsePojo.documentInParam.documentData != null
                ? responsePojo.documentInParam.documentData : document.getDocumentSelectedData());
        newDocument.setExtension(responsePojo.documentInParam != null && responsePojo.documentInParam.fileExtension != null
                ? responsePojo.documentInParam.fileExtension : document.getExtension());
        newDocument.setFileName(responsePojo.documentInParam != null && responsePojo.documentInParam.fileName != null
                ? responsePojo.documentInParam.fileName : document.getFileName());
        String localFileName = QlcDocumentUtils.createFilePathForExternalCacheStorage(context, newDocument,
                ZenrarelPackagesUtils.Companion.getDocumentsRootFolderNameFromPackageName(context.getApplicationInfo().packageName));
        try {
            FileUtils.copyFileAndDeletePrevious(document.getLocalFileName(), localFileName);
            newDocument.setLocalFileName(localFileName);
        } catch (IOException e) {
            newDocument.setLocalFileName(document.getLocalFileName());
            Timber.e(e, "CGDLOG_");
        }
        // The content type always comes from the old record, whatever the response holds.
        newDocument.setContentType(document.getContentType());
        newDocument.setSubNumber(responsePojo.documentInParam != null && responsePojo.documentInParam.subnumber != null
                ? responsePojo.documentInParam.subnumber.longValue : null);
    }

    public Integer getSubNumber() {
        return subNumber;
    }

    public void setSubNumber(Integer subNumber) {
        this.subNumber = subNumber;
    }

    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getDataIdentifier() {
        return dataIdentifier;
    }

    public void setDataIdentifier(String dataIdentifier) {
        this.dataIdentifier = dataIdentifier;
    }

    public void setMaintenanceDocumentType(String maintenanceDocumentType) {
        this.maintenanceDocumentType = maintenanceDocumentType;
    }

    public String getMaintenanceDocumentType() {
        return maintenanceDocumentType;
    }

    public void setMaintenanceDocumentTypeDescription(String maintenanceDocumentTypeDescription) {
        this.maintenanceDocumentTypeDescription = maintenanceDocumentTypeDescription;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Only fromJson sets this, from directAccessUrlWhenExternalGed, so it may be null.
     */
    @Nullable
    public String getExternalGEDUrl() {
        return externalGEDUrl;
    }

}
