// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException (duplicate primary key).
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
