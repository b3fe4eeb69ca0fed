// Stand-in for Realm Java's io.realm.OrderedRealmCollectionChangeListener (results changes with their change set).
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
