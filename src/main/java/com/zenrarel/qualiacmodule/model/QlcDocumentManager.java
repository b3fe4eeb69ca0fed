/*
 * Provides static query and update helpers over the stored document records. Each query first
 * loads all records and then narrows them with a second query. Records are tied to a requisition
 * by a substring match of the requisition id inside the data identifier or the local identifier.
 * Sorted results put creation date and subnumber in descending order, then file name in ascending
 * order. removeUpdatedDocument and clearDocuments open their own transactions, while setState,
 * setLocalFileName and getOrCopyToRealm change managed records and expect the caller to already be
 * inside one.
 */
package com.zenrarel.qualiacmodule.model;

import com.zenrarel.qualiacmodule.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class QlcDocumentManager {

    private QlcDocumentManager() {
    }

    /**
     * Matching is by substring, so a record is returned whenever its data identifier contains the
     * requisition id anywhere, not only at the start.
     */
    public static RealmResults<QlcDocument> getQlcDocuments(final Realm realm, final String requisitionDataIdentifier) {
        RealmResults<QlcDocument> results =  realm.where(QlcDocument.class).findAll();
        results =  results.where().contains(QlcDocument.FIELD_NAME_DATA_IDENTIFIER, requisitionDataIdentifier)
                .sort(getDocumentsSortFields(), getDocumentsSortOrder()).findAll();
        return results;
    }

    /**
     * @param realm
     * @param requisitionDataIdentifier
     * @param maintenanceDocumentType
     * @return Retrieves first doc found from list of documents retrieves from getQlcDocuments(final Realm realm, final String requisitionDataIdentifier)
     * with maintenanceDocumentType attribute equals to maintenanceDocumentType passed in parameters or null.
     */
    public static QlcDocument getFirstQlcDocumentMaintenanceDocumentType(final Realm realm, final String requisitionDataIdentifier, final String maintenanceDocumentType) {
        // Scans in the sorted order, so the first match by latest creation date wins; a null type
        // returns null without scanning.
        RealmResults<QlcDocument> qlcDocuments = getQlcDocuments(realm, requisitionDataIdentifier);
        if (maintenanceDocumentType != null) {
            for (QlcDocument doc : qlcDocuments) {
                if (maintenanceDocumentType.equals(doc.getMaintenanceDocumentType())) {
                    return doc;
                }
            }
        }
        return null;
    }

    /**
     * Paired by index with getDocumentsSortOrder, so both arrays must stay the same length and
     * order. creationDate is a String, so it sorts lexically rather than as a date.
     */
    public static String [] getDocumentsSortFields(){
        return new String[]{"creationDate","subNumber","fileName"};
    }

    public static Sort [] getDocumentsSortOrder(){
        return new Sort[]{Sort.DESCENDING,Sort.DESCENDING,Sort.ASCENDING};
    }

    /**
     * Matches the requisition id in either identifier, then drops records pending or finished
     * deletion. Records in every other state are shown, including -1 and STATE_DEFAULT.
     */
    public static RealmResults<QlcDocument> getDisplayQlcDocuments(final Realm realm, final String requisitionDataIdentifier) {
        return realm.where(QlcDocument.class).findAll()
                .where().contains(QlcDocument.FIELD_NAME_DATA_IDENTIFIER, requisitionDataIdentifier).or()
                .contains(QlcDocument.FIELD_NAME_LOCAL_DATA_IDENTIFIER, requisitionDataIdentifier).findAll()
                .where().notEqualTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_DELETE).notEqualTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_DELETED)
                .sort(getDocumentsSortFields(), getDocumentsSortOrder()).findAll();
    }

    /**
     * Matches on the local identifier only and excludes records awaiting or finished upload;
     * records in STATE_TO_DELETE are included in the result.
     */
    public static RealmResults<QlcDocument> getQlcDocumentsToDeleteBeforeRefresh(final Realm realm, final String requisitionDataIdentifier) {
        return realm.where(QlcDocument.class).findAll()
                .where().contains(QlcDocument.FIELD_NAME_LOCAL_DATA_IDENTIFIER, requisitionDataIdentifier)
                .notEqualTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_UPLOAD)
                .notEqualTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_UPLOADED)
                .sort(getDocumentsSortFields(), getDocumentsSortOrder()).findAll();
    }

    /**
     * Returns null when no record has that primary key.
     */
    public static QlcDocument getQlcDocument(final Realm realm, final String localDataIdentifier) {
        RealmResults<QlcDocument> results = realm.where(QlcDocument.class).findAll();
        return results.where().equalTo(QlcDocument.FIELD_NAME_LOCAL_DATA_IDENTIFIER, localDataIdentifier).findFirst();
    }

    public static QlcDocument getQlcDocumentFromDataIdentifier(final Realm realm, final String dataIdentifier) {
        RealmResults<QlcDocument> results = realm.where(QlcDocument.class).findAll();
        return results.where().equalTo(QlcDocument.FIELD_NAME_DATA_IDENTIFIER, dataIdentifier).findFirst();
    }

    /**
     * Substring variant of the lookup above; no sort is applied before the first match is taken.
     */
    public static QlcDocument getQlcDocumentContainsDataIdentifier(final Realm realm, final String dataIdentifier) {
        RealmResults<QlcDocument> results = realm.where(QlcDocument.class).findAll();
        return results.where().contains(QlcDocument.FIELD_NAME_DATA_IDENTIFIER, dataIdentifier).findFirst();
    }

    /**
     * Selects the requisition's records that have pending local changes, meaning those waiting for
     * upload or waiting for deletion.
     */
    public static RealmResults<QlcDocument> getUpdatedQlcDocument(final Realm realm, final String requisitionDataIdentifier) {
        return realm.where(QlcDocument.class).findAll()
                .where().contains(QlcDocument.FIELD_NAME_LOCAL_DATA_IDENTIFIER, requisitionDataIdentifier).or()
                .contains(QlcDocument.FIELD_NAME_DATA_IDENTIFIER, requisitionDataIdentifier).findAll()
                .where().equalTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_UPLOAD).or()
                .equalTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_DELETE)
                .findAll();
    }

    /**
     * A like pattern with a trailing wildcard matches only local identifiers that start with the
     * requisition id, unlike the contains queries; a * or ? inside the id also acts as a wildcard.
     */
    public static RealmResults<QlcDocument> getToUploadQlcDocument(final Realm realm, final String requisitionDataIdentifier) {
        return realm.where(QlcDocument.class).findAll()
                .where().like(QlcDocument.FIELD_NAME_LOCAL_DATA_IDENTIFIER, requisitionDataIdentifier + "*").findAll()
                .where().equalTo(QlcDocument.FIELD_STATE_IDENTIFIER, QlcDocument.STATE_TO_UPLOAD).findAll();
    }

    public static QlcDocument getDocumentFromLocalFileName(final Realm realm, final String localFileName) {
        RealmResults<QlcDocument> results = realm.where(QlcDocument.class).findAll();
        return results.where().equalTo(QlcDocument.FIELD_LOCAL_FILE_NAME, localFileName).findFirst();
    }

    /**
     * Reverts pending local changes in one transaction. Records waiting for upload lose their
     * cached file and are deleted, and records waiting for deletion go back to STATE_DEFAULT.
     */
    public static void removeUpdatedDocument(final Realm realm, final String requisitionDataIdentifier) {
        RealmResults<QlcDocument> qlcDocumentDocuments = getUpdatedQlcDocument(realm, requisitionDataIdentifier);
        // The size check avoids opening a write transaction when there is nothing to revert.
        if (qlcDocumentDocuments.size() > 0) {
            realm.executeTransaction(realm1 -> {
                for (QlcDocument doc : qlcDocumentDocuments) {
                    if (doc.getState() == QlcDocument.STATE_TO_UPLOAD) {
                        // The file goes first because its path is read from the record, which is
                        // unusable after deleteFromRealm.
                        FileUtils.deleteFile(doc.getLocalFileName());
                        doc.deleteFromRealm();
                    } else if (doc.getState() == QlcDocument.STATE_TO_DELETE) {
                        doc.setState(QlcDocument.STATE_DEFAULT);
                    }
                }
            });
        }
    }

    //Return realm copy of document
    public static QlcDocument getOrCopyToRealm(final Realm realm, String documentLocalDataIdentifier) {
        // Must run inside a write transaction because copyToRealm creates a managed record; a
        // created record has only its primary key set and state -1.
        final QlcDocument detail = getQlcDocument(realm, documentLocalDataIdentifier);
        if (detail == null) {
            return realm.copyToRealm(new QlcDocument(documentLocalDataIdentifier));
        }
        return detail;
    }

    /**
     * Does nothing when no record has that identifier; the caller must hold a write transaction
     * for the change to be accepted.
     */
    public static void setState(final Realm realm, String localDataIdentifier, final int state) {
        QlcDocument document = QlcDocumentManager.getQlcDocument(realm, localDataIdentifier);
        if (document != null) {
            document.setState(state);
        }
    }

    public static void setLocalFileName(final Realm realm, String localDataIdentifier, final String localFileName) {
        QlcDocument document = QlcDocumentManager.getQlcDocument(realm, localDataIdentifier);
        if (document != null) {
            document.setLocalFileName(localFileName);
        }
    }

    /**
     * Runs asynchronously, so the records may still exist when this returns; cached files on disk
     * are not removed.
     */
    public static void clearDocuments(final Realm realm) {
        realm.executeTransactionAsync(realm1 -> {
            realm1.where(QlcDocument.class).findAll().deleteAllFromRealm();
        });
    }
}
