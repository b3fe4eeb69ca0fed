// Stand-in for Realm Java's io.realm.RealmObject, base class of the models: an object is managed while it is
// stored in an open store of the in-memory Realm.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        RealmStore store = RealmStore.owning(this);
        if (store == null) throw new IllegalArgumentException("This object is not stored in a Realm, so it cannot be deleted.");
        store.delete(Collections.singletonList(this));
    }

    public final boolean isManaged() {
        return RealmStore.owning(this) != null;
    }
}
