// Stand-in for Realm Java's io.realm.RealmAsyncTask (handle of a transaction run later).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
