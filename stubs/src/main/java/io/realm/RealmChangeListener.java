// Stand-in for Realm Java's io.realm.RealmChangeListener (called after a committed write transaction).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
