// Stand-in for Realm Java's io.realm.RealmResults: a read-only live list that runs its query again after each
// change of the store, with change sets for its listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> {
    final Realm realm;
    final Class<E> clazz;
    private final Supplier<List<E>> query;
    private List<E> list;
    private long version = -1;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> notified;

    RealmResults(Realm realm, Class<E> clazz, Supplier<List<E>> query) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
    }

    /**
     * There is no closed-Realm or thread check here, so reading results after their Realm is
     * closed still runs the query, while Realm throws IllegalStateException.
     */
    synchronized List<E> current() {
        long v = realm.store.modCount;
        if (list == null || v != version) {
            version = v;
            list = query.get();
        }
        return list;
    }

    @Override
    public E get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    /** Iterates over the results as they are now, so deleting while iterating is safe. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, this::current);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<E> order = RealmQuery.comparator(clazz, fieldNames, sortOrders);
        return new RealmResults<>(realm, clazz, () -> {
            List<E> sorted = new ArrayList<>(current());
            sorted.sort(order);
            return sorted;
        });
    }

    public E first() {
        List<E> l = current();
        if (l.isEmpty()) throw new IndexOutOfBoundsException("The results are empty.");
        return l.get(0);
    }

    public boolean deleteAllFromRealm() {
        realm.checkOpen();
        List<E> l = current();
        if (l.isEmpty()) return false;
        realm.store.delete(l);
        return true;
    }

    /**
     * No first callback comes here, so a listener first hears of the results after a commit that
     * changes them, while Realm first calls it once with an INITIAL change set.
     */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("A listener is required.");
        realm.checkOpen();
        if (listeners.isEmpty()) {
            notified = new ArrayList<>(current());
            realm.watch(this);
        }
        listeners.add(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("A listener is required.");
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.unwatch(this);
    }

    void deliver(Set<Object> changed) {
        List<E> now = new ArrayList<>(current());
        OrderedCollectionChangeSet changes = new OrderedCollectionChangeSet(notified, now, changed, RealmStore.meta(clazz).pk);
        notified = now;
        if (!changes.isEmpty()) for (OrderedRealmCollectionChangeListener<RealmResults<E>> l : listeners) l.onChange(this, changes);
    }
}
