// Stand-in for Realm Java's io.realm.Realm (the native database does not load on a desktop JVM): one instance
// per thread and configuration, counted like the real one, over the in-memory RealmStore; listeners are called
// after each committed transaction, on the thread of the instance they were added to.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private final Thread thread = Thread.currentThread();
    private final Handler handler;
    private int references = 1;
    private volatile boolean closed;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private final List<RealmResults<?>> watched = new CopyOnWriteArrayList<>();

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    @RealmModule(allClasses = true)
    static final class DefaultModule {
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("A non-null Context must be provided.");
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        applicationContext = app;
        RealmStore.keepOnly(app.getFilesDir().getAbsolutePath());
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized java.io.File filesDir() {
        if (applicationContext == null) throw new IllegalStateException("Call Realm.init(Context) first.");
        return applicationContext.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided.");
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration c;
        synchronized (Realm.class) {
            c = defaultConfiguration;
        }
        if (c == null) throw new IllegalStateException("Call Realm.init(Context) first.");
        return getInstance(c);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = RealmStore.of(configuration);
        Realm realm = store.local.get();
        if (realm != null && !realm.closed) {
            realm.references++;
            return realm;
        }
        realm = new Realm(configuration, store);
        store.local.set(realm);
        store.open.add(realm);
        return realm;
    }

    public static Object getDefaultModule() {
        return new DefaultModule();
    }

    private static boolean onUiThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }

    /**
     * This only checks whether the instance is closed, while Realm also throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has been closed.");
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread && onUiThread())
            throw new RealmException("Queries on the UI thread are disabled by the configuration.");
        store.checkSchema(clazz);
        return new RealmQuery<>(this, clazz, () -> store.all(clazz));
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) throw new IllegalStateException("This Realm is already in a write transaction.");
        if (!configuration.allowWritesOnUiThread && onUiThread())
            throw new RealmException("Write transactions on the UI thread are disabled by the configuration.");
        store.begin();
    }

    public void commitTransaction() {
        checkTransaction();
        Set<Object> changed = store.commit();
        for (Realm r : store.open) r.onCommit(changed);
    }

    public void cancelTransaction() {
        checkTransaction();
        store.cancel();
    }

    private void checkTransaction() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("No write transaction is open.");
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("A transaction is required.");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    /** Runs the transaction later on this thread's looper (at once on a thread without one), with its own instance. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("A transaction is required.");
        checkOpen();
        RealmConfiguration c = configuration;
        boolean[] cancelled = {false};
        // The transaction runs on the calling thread, not on a background thread as in Realm, so
        // on the UI thread beginTransaction throws unless the configuration allows UI writes.
        Runnable run = () -> {
            if (cancelled[0]) return;
            try (Realm realm = getInstance(c)) {
                realm.executeTransaction(transaction);
            }
        };
        if (handler != null) handler.post(run); else run.run();
        return new RealmAsyncTask() {
            @Override
            public void cancel() {
                cancelled[0] = true;
                if (handler != null) handler.removeCallbacks(run);
            }

            @Override
            public boolean isCancelled() {
                return cancelled[0];
            }
        };
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.put(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        for (RealmModel o : objects) store.put(o, true);
    }

    /** Stores the object itself (it becomes the managed object); a taken primary key throws. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        // Realm copies the object into a new managed proxy and returns that, leaving the argument
        // unmanaged.
        store.put(object, false);
        return object;
    }

    /** A detached deep copy of a stored object. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null || !store.isManaged(object))
            throw new IllegalArgumentException("Only objects stored in this Realm can be copied from it.");
        synchronized (store) {
            return RealmStore.copy(object, new IdentityHashMap<>());
        }
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) throw new IllegalArgumentException("A listener is required.");
        checkOpen();
        // This accepts a listener on any thread, while Realm throws IllegalStateException on a
        // thread without a Looper; here such a listener is only called for commits made on its own
        // thread.
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) throw new IllegalArgumentException("A listener is required.");
        listeners.remove(listener);
    }

    void watch(RealmResults<?> results) {
        for (RealmResults<?> r : watched) if (r == results) return;
        watched.add(results);
    }

    void unwatch(RealmResults<?> results) {
        watched.removeIf(r -> r == results);
    }

    private void onCommit(Set<Object> changed) {
        Runnable notify = () -> {
            if (closed) return;
            for (RealmResults<?> r : watched) r.deliver(changed);
            for (RealmChangeListener<Realm> l : listeners) l.onChange(this);
        };
        if (Thread.currentThread() == thread) notify.run();
        else if (handler != null) handler.post(notify);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance once every getInstance of this thread has been matched by a close. */
    @Override
    public void close() {
        // There is no thread check here, while Realm's close throws IllegalStateException when
        // called from a thread other than the instance's own.
        if (closed || --references > 0) return;
        if (isInTransaction()) cancelTransaction();
        closed = true;
        listeners.clear();
        watched.clear();
        store.open.remove(this);
        if (store.local.get() == this) store.local.remove();
    }
}
