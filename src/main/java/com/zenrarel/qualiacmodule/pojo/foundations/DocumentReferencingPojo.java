/*
 * Models one DocumentReferencing record as a mutable bean with one private field per attribute.
 * The no-argument constructor is private, so code outside the class gets instances from the two
 * static factories. getDeleteBody fills the fields that point at one attached file, and
 * getSearchBody fills lookup filters and sets withFiles to false. Both write the literal
 * "DocumentReferencing" into entityName and leave every other field null. Public getters and
 * setters then read or change any field, so a caller can adjust a body after a factory builds it;
 * nothing checks that the result still matches either factory's shape.
 */
package com.zenrarel.qualiacmodule.pojo.foundations;

import com.zenrarel.qualiacmodule.model.QlcLongNumber;

import java.util.List;

public class DocumentReferencingPojo {
    /**
     * Neither factory sets creationDate or the other creation and modification fields, so they
     * stay null unless a setter fills them.
     */
    private String creationDate;

    private String creationUser;

    /**
     * Filled by both factories from their dataIdentifier argument. It is one of four fields, with
     * entityName, documentType and documentSelectedData, that both factory bodies always carry.
     */
    private String dataIdentifier;

    private String directoryList;

    private String documentAccessToken;

    /**
     * Both factories fill this from different arguments: getDeleteBody passes its
     * documentSelectedData argument, while getSearchBody passes its documentEntity argument.
     */
    private String documentSelectedData;

    /**
     * Set by both factories from their documentType argument, with no check for null or empty
     * values.
     */
    private String documentType;

    /**
     * Only getSearchBody sets domain and entity, so a delete body leaves both null.
     */
    private String domain;

    private String entity;

    /**
     * Both factories write the same constant here, so every body they build names the
     * DocumentReferencing entity until setEntityName replaces it.
     */
    private String entityName;

    private String extension;

    /**
     * Starts null, not as an empty list, and neither factory fills it. getFieldsList returns null
     * until setFieldsList is called, so callers must check before iterating.
     */
    private List<String> fieldsList = null;

    /**
     * Only getDeleteBody fills file and fileSummary, from its fileName and fileSummary arguments,
     * so a search body leaves both null.
     */
    private String file;

    private String fileExtentionList;

    private String fileSummary;

    private String fileVirtualLocation;

    private String identificationHashkey;

    private String like;

    private String listOfFile;

    /**
     * maintenanceDocumentNumber, recordStatus and subnumber use QlcLongNumber rather than a Java
     * number type. Of the three, only subnumber is set by a factory.
     */
    private QlcLongNumber maintenanceDocumentNumber;

    private String maintenanceDocumentType;

    private String maintenanceDocumentTypeDescription;

    private String modificationDate;

    private String modificationUser;

    private String recordIndex;

    private QlcLongNumber recordStatus;

    private String signatureOrEncryptionProfileName;

    private String sort;

    /**
     * Only getDeleteBody fills this, by wrapping its Integer subNumber argument in a new
     * QlcLongNumber, so a search body leaves it null.
     */
    private QlcLongNumber subnumber;

    private String timestamp;

    /**
     * A boxed Boolean with three states: null in delete bodies, false in every search body, and
     * true only after setWithFiles(true).
     */
    private Boolean withFiles;

    /**
     * Private, so code outside the class starts from a factory body rather than an empty instance.
     */
    private DocumentReferencingPojo(){}

    /**
     * Builds a body that names one file of a document: the four shared identifiers, the subnumber,
     * and the file name and summary. withFiles, domain, entity and every other field stay null.
     * For example, dataIdentifier "A1", documentType "T", subNumber 2 and fileName "x.pdf" give a
     * body whose subnumber wraps 2, whose file is "x.pdf" and whose domain is null.
     */
    public static DocumentReferencingPojo getDeleteBody(String dataIdentifier, String documentType, String documentSelectedData, Integer subNumber, String fileName, String fileSummary) {
        DocumentReferencingPojo documentReferencingPojo = new DocumentReferencingPojo();
        documentReferencingPojo.entityName = "DocumentReferencing";
        documentReferencingPojo.dataIdentifier = dataIdentifier;
        documentReferencingPojo.documentType = documentType;
        documentReferencingPojo.documentSelectedData = documentSelectedData;
        // Each call wraps the Integer in a new QlcLongNumber, so two bodies never share this
        // object.
        documentReferencingPojo.subnumber = new QlcLongNumber(subNumber);
        documentReferencingPojo.file = fileName;
        documentReferencingPojo.fileSummary = fileSummary;
        return documentReferencingPojo;
    }
    /**
     * Builds a lookup body from the identifiers plus the domain and entity filters. file,
     * fileSummary and subnumber stay null. withFiles is always false, so a search body never asks
     * for files unless setWithFiles changes it.
     */
    public static DocumentReferencingPojo getSearchBody(String documentEntity, String dataIdentifier, String domain, String documentType, String entity) {
        DocumentReferencingPojo documentReferencingPojo = new DocumentReferencingPojo();
        documentReferencingPojo.entityName = "DocumentReferencing";
        // The documentEntity argument lands in documentSelectedData; there is no separate
        // documentEntity field.
        documentReferencingPojo.documentSelectedData = documentEntity;
        documentReferencingPojo.dataIdentifier = dataIdentifier;
        // Set to false explicitly rather than left null, so every search body carries a concrete
        // withFiles value.
        documentReferencingPojo.withFiles = false;
        documentReferencingPojo.domain = domain;
        documentReferencingPojo.documentType = documentType;
        // entity is a separate filter from documentSelectedData, and each is fed by a different
        // argument.
        documentReferencingPojo.entity = entity;
        return documentReferencingPojo;
    }

    /**
     * 
     * @return
     *     The creationDate
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * 
     * @return
     *     The creationUser
     */
    public String getCreationUser() {
        return creationUser;
    }

    /**
     * 
     * @return
     *     The dataIdentifier
     */
    public String getDataIdentifier() {
        return dataIdentifier;
    }

    /**
     * 
     * @return
     *     The directoryList
     */
    public String getDirectoryList() {
        return directoryList;
    }

    /**
     * 
     * @return
     *     The documentAccessToken
     */
    public String getDocumentAccessToken() {
        return documentAccessToken;
    }

    /**
     * 
     * @return
     *     The documentSelectedData
     */
    public String getDocumentSelectedData() {
        return documentSelectedData;
    }

    /**
     * 
     * @return
     *     The documentType
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * 
     * @return
     *     The domain
     */
    public String getDomain() {
        return domain;
    }

    /**
     * 
     * @return
     *     The entity
     */
    public String getEntity() {
        return entity;
    }

    /**
     * 
     * @return
     *     The entityName
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * 
     * @return
     *     The extension
     */
    public String getExtension() {
        return extension;
    }

    /**
     * 
     * @return
     *     The fieldsList
     */
    public List<String> getFieldsList() {
        // Returns the stored list itself, null by default, so any change made through the returned
        // reference alters this object.
        return fieldsList;
    }

    /**
     * 
     * @return
     *     The file
     */
    public String getFile() {
        return file;
    }

    /**
     * 
     * @return
     *     The fileExtentionList
     */
    public String getFileExtentionList() {
        return fileExtentionList;
    }

    /**
     * 
     * @return
     *     The fileSummary
     */
    public String getFileSummary() {
        return fileSummary;
    }

    /**
     * 
     * @return
     *     The fileVirtualLocation
     */
    public String getFileVirtualLocation() {
        return fileVirtualLocation;
    }

    /**
     * 
     * @return
     *     The identificationHashkey
     */
    public String getIdentificationHashkey() {
        return identificationHashkey;
    }

    /**
     * 
     * @return
     *     The like
     */
    public String getLike() {
        return like;
    }

    /**
     * 
     * @return
     *     The listOfFile
     */
    public String getListOfFile() {
        return listOfFile;
    }

    /**
     * 
     * @return
     *     The maintenanceDocumentNumber
     */
    public QlcLongNumber getMaintenanceDocumentNumber() {
        return maintenanceDocumentNumber;
    }

    /**
     * 
     * @return
     *     The maintenanceDocumentType
     */
    public String getMaintenanceDocumentType() {
        return maintenanceDocumentType;
    }

    /**
     * 
     * @return
     *     The maintenanceDocumentTypeDescription
     */
    public String getMaintenanceDocumentTypeDescription() {
        return maintenanceDocumentTypeDescription;
    }

    /**
     * 
     * @return
     *     The modificationDate
     */
    public String getModificationDate() {
        return modificationDate;
    }

    /**
     * 
     * @return
     *     The modificationUser
     */
    public String getModificationUser() {
        return modificationUser;
    }

    /**
     * 
     * @return
     *     The recordIndex
     */
    public String getRecordIndex() {
        return recordIndex;
    }

    /**
     * 
     * @return
     *     The recordStatus
     */
    public QlcLongNumber getRecordStatus() {
        return recordStatus;
    }

    /**
     * 
     * @return
     *     The signatureOrEncryptionProfileName
     */
    public String getSignatureOrEncryptionProfileName() {
        return signatureOrEncryptionProfileName;
    }

    /**
     * 
     * @return
     *     The sort
     */
    public String getSort() {
        return sort;
    }

    /**
     * 
     * @return
     *     The subnumber
     */
    public QlcLongNumber getSubnumber() {
        return subnumber;
    }

    /**
     * 
     * @return
     *     The timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * 
     * @return
     *     The withFiles
     */
    public Boolean getWithFiles() {
        // Returns null on a delete body, so unboxing the result into a boolean without a check
        // throws a NullPointerException.
        return withFiles;
    }

    /**
     * 
     * @param creationDate
     *     The creationDate
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * 
     * @param creationUser
     *     The creationUser
     */
    public void setCreationUser(String creationUser) {
        this.creationUser = creationUser;
    }

    /**
     * 
     * @param dataIdentifier
     *     The dataIdentifier
     */
    public void setDataIdentifier(String dataIdentifier) {
        this.dataIdentifier = dataIdentifier;
    }

    /**
     * 
     * @param directoryList
     *     The directoryList
     */
    public void setDirectoryList(String directoryList) {
        this.directoryList = directoryList;
    }

    /**
     * 
     * @param documentAccessToken
     *     The documentAccessToken
     */
    public void setDocumentAccessToken(String documentAccessToken) {
        this.documentAccessToken = documentAccessToken;
    }

    /**
     * 
     * @param documentSelectedData
     *     The documentSelectedData
     */
    public void setDocumentSelectedData(String documentSelectedData) {
        // Both factory shapes use this field, so changing it also changes the documentEntity value
        // a search body was built with.
        this.documentSelectedData = documentSelectedData;
    }

    /**
     * 
     * @param documentType
     *     The documentType
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    /**
     * 
     * @param domain
     *     The domain
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * 
     * @param entity
     *     The entity
     */
    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * 
     * @param entityName
     *     The entityName
     */
    public void setEntityName(String entityName) {
        // Overwrites the constant that both factories set, and nothing here checks the new value.
        this.entityName = entityName;
    }

    /**
     * 
     * @param extension
     *     The extension
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * 
     * @param fieldsList
     *     The fieldsList
     */
    public void setFieldsList(List<String> fieldsList) {
        // Keeps the caller's list reference, not a copy, so later changes to that list show up in
        // this body.
        this.fieldsList = fieldsList;
    }

    /**
     * 
     * @param file
     *     The file
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * 
     * @param fileExtentionList
     *     The fileExtentionList
     */
    public void setFileExtentionList(String fileExtentionList) {
        this.fileExtentionList = fileExtentionList;
    }

    /**
     * 
     * @param fileSummary
     *     The fileSummary
     */
    public void setFileSummary(String fileSummary) {
        this.fileSummary = fileSummary;
    }

    /**
     * 
     * @param fileVirtualLocation
     *     The fileVirtualLocation
     */
    public void setFileVirtualLocation(String fileVirtualLocation) {
        this.fileVirtualLocation = fileVirtualLocation;
    }

    /**
     * 
     * @param identificationHashkey
     *     The identificationHashkey
     */
    public void setIdentificationHashkey(String identificationHashkey) {
        this.identificationHashkey = identificationHashkey;
    }

    /**
     * 
     * @param like
     *     The like
     */
    public void setLike(String like) {
        this.like = like;
    }

    /**
     * 
     * @param listOfFile
     *     The listOfFile
     */
    public void setListOfFile(String listOfFile) {
        this.listOfFile = listOfFile;
    }

    /**
     * 
     * @param maintenanceDocumentNumber
     *     The maintenanceDocumentNumber
     */
    public void setMaintenanceDocumentNumber(QlcLongNumber maintenanceDocumentNumber) {
        this.maintenanceDocumentNumber = maintenanceDocumentNumber;
    }

    /**
     * 
     * @param maintenanceDocumentType
     *     The maintenanceDocumentType
     */
    public void setMaintenanceDocumentType(String maintenanceDocumentType) {
        this.maintenanceDocumentType = maintenanceDocumentType;
    }

    /**
     * 
     * @param maintenanceDocumentTypeDescription
     *     The maintenanceDocumentTypeDescription
     */
    public void setMaintenanceDocumentTypeDescription(String maintenanceDocumentTypeDescription) {
        this.maintenanceDocumentTypeDescription = maintenanceDocumentTypeDescription;
    }

    /**
     * 
     * @param modificationDate
     *     The modificationDate
     */
    public void setModificationDate(String modificationDate) {
        this.modificationDate = modificationDate;
    }

    /**
     * 
     * @param modificationUser
     *     The modificationUser
     */
    public void setModificationUser(String modificationUser) {
        this.modificationUser = modificationUser;
    }

    /**
     * 
     * @param recordIndex
     *     The recordIndex
     */
    public void setRecordIndex(String recordIndex) {
        this.recordIndex = recordIndex;
    }

    /**
     * 
     * @param recordStatus
     *     The recordStatus
     */
    public void setRecordStatus(QlcLongNumber recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * 
     * @param signatureOrEncryptionProfileName
     *     The signatureOrEncryptionProfileName
     */
    public void setSignatureOrEncryptionProfileName(String signatureOrEncryptionProfileName) {
        this.signatureOrEncryptionProfileName = signatureOrEncryptionProfileName;
    }

    /**
     * 
     * @param sort
     *     The sort
     */
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 
     * @param subnumber
     *     The subnumber
     */
    public void setSubnumber(QlcLongNumber subnumber) {
        // Replaces the QlcLongNumber built by getDeleteBody; passing null is accepted and clears
        // it.
        this.subnumber = subnumber;
    }

    /**
     * 
     * @param timestamp
     *     The timestamp
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 
     * @param withFiles
     *     The withFiles
     */
    public void setWithFiles(Boolean withFiles) {
        this.withFiles = withFiles;
    }

}
