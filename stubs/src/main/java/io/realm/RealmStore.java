// Stand-in for the Realm database core behind Realm Java (native storage): one in-memory database per
// configuration path, a table per model class keyed by @PrimaryKey (or by identity), write transactions
// with rollback, links to deleted objects removed and linked objects with a primary key stored with their owner.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Databases live only in memory for the whole process, one per configuration path, and nothing is
 * written to the file at that path. The store keeps the caller's own model instances, so a put
 * object itself becomes managed. In Realm, copyToRealm leaves the passed object unmanaged and
 * returns a new managed copy.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Meta> METAS = new ConcurrentHashMap<>();

    final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    final ThreadLocal<Realm> local = new ThreadLocal<>();
    final List<Realm> open = new CopyOnWriteArrayList<>();
    volatile long modCount;
    private Map<Class<?>, LinkedHashMap<Object, Object>> tables = new HashMap<>();
    private Map<Object, Object> managed = new IdentityHashMap<>();
    private Map<Class<?>, LinkedHashMap<Object, Object>> tablesBefore;
    private Map<Object, Object> managedBefore;
    private Map<Object, Object[]> valuesBefore;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized RealmStore of(RealmConfiguration configuration) {
        // A second configuration for a path that is already open is ignored, and the first one
        // stays in use. Realm throws IllegalArgumentException when configurations for the same
        // file differ.
        return STORES.computeIfAbsent(configuration.getPath(), p -> new RealmStore(configuration));
    }

    /** Files of another files directory (another app install, e.g. a previous test) are gone. */
    static synchronized void keepOnly(String directory) {
        STORES.keySet().removeIf(path -> !path.startsWith(directory));
    }

    static RealmStore owning(Object object) {
        List<RealmStore> stores;
        synchronized (RealmStore.class) {
            stores = new ArrayList<>(STORES.values());
        }
        for (RealmStore s : stores) if (s.isManaged(object)) return s;
        return null;
    }

    void checkSchema(Class<?> clazz) {
        Set<Class<?>> schema = configuration.schema;
        if (schema != null && !schema.contains(clazz))
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not in the schema of " + configuration.getPath());
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread())
            throw new IllegalStateException("Realm objects can only be written inside a write transaction.");
    }

    synchronized boolean isManaged(Object object) {
        return managed.containsKey(object);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        checkSchema(clazz);
        LinkedHashMap<Object, Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>((Collection<E>) table.values());
    }

    synchronized void put(Object object, boolean update) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be stored.");
        checkWrite();
        put(object, update, new IdentityHashMap<>());
    }

    private void put(Object object, boolean update, Map<Object, Object> seen) {
        if (seen.put(object, object) != null) return;
        Class<?> clazz = object.getClass();
        checkSchema(clazz);
        Meta meta = meta(clazz);
        Object stored = managed.get(object);
        if (stored != null && meta.pk != null && !Objects.equals(stored, read(object, meta.pk))) {
            tables.get(clazz).remove(stored);
            managed.remove(object);
        }
        if (!managed.containsKey(object)) {
            LinkedHashMap<Object, Object> table = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
            Object key = meta.pk == null ? new Object() : read(object, meta.pk);
            Object old = meta.pk == null ? null : table.get(key);
            if (old != null && !update)
                throw new RealmPrimaryKeyConstraintException(clazz.getSimpleName() + ": primary key value already exists: " + key);
            table.put(key, object);
            managed.put(object, key);
            if (old != null) {
                managed.remove(old);
                Map<Object, Object> replace = new IdentityHashMap<>();
                replace.put(old, object);
                relink(replace);
            }
            modCount++;
        }
        if (meta.hasLinks) for (Object child : children(object, meta)) put(child, true, seen);
    }

    private static List<Object> children(Object object, Meta meta) {
        List<Object> out = new ArrayList<>();
        for (Field f : meta.fields) {
            Object v = read(object, f);
            if (v instanceof RealmModel) out.add(v);
            else if (v instanceof RealmList) for (Object e : (List<?>) v) if (e instanceof RealmModel) out.add(e);
        }
        // Linked objects without a primary key are dropped here, so they are never stored. Realm
        // copies every linked object into the database and gives those without a primary key new
        // rows.
        out.removeIf(c -> meta(c.getClass()).pk == null);
        return out;
    }

    synchronized void delete(Collection<?> objects) {
        checkWrite();
        Map<Object, Object> dead = new IdentityHashMap<>();
        for (Object o : objects) {
            Object key = managed.remove(o);
            if (key == null) continue;
            tables.get(o.getClass()).remove(key);
            dead.put(o, null);
        }
        if (dead.isEmpty()) return;
        relink(dead);
        modCount++;
    }

    /** Points the links to each key of {@code replace} at its value, or removes them when the value is null. */
    @SuppressWarnings("unchecked")
    private void relink(Map<Object, Object> replace) {
        for (Object o : managed.keySet()) {
            Meta meta = meta(o.getClass());
            if (!meta.hasLinks) continue;
            for (Field f : meta.fields) {
                Object v = read(o, f);
                if (v instanceof RealmModel && replace.containsKey(v)) write(o, f, replace.get(v));
                else if (v instanceof RealmList) for (ListIterator<Object> it = ((List<Object>) v).listIterator(); it.hasNext(); ) {
                    Object e = it.next();
                    if (e == null || !replace.containsKey(e)) continue;
                    if (replace.get(e) == null) it.remove(); else it.set(replace.get(e));
                }
            }
        }
    }

    void begin() {
        writeLock.lock();
        synchronized (this) {
            tablesBefore = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, Object>> e : tables.entrySet())
                tablesBefore.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            managedBefore = new IdentityHashMap<>(managed);
            valuesBefore = new IdentityHashMap<>();
            for (Object o : managed.keySet()) valuesBefore.put(o, values(o));
        }
    }

    /** Ends the transaction and returns the objects, stored before it, whose fields it changed. */
    Set<Object> commit() {
        try {
            synchronized (this) {
                Map<Object, Object> seen = new IdentityHashMap<>();
                for (Object o : new ArrayList<>(managed.keySet())) {
                    Meta meta = meta(o.getClass());
                    // Unmanaged objects set into managed fields during the transaction are stored
                    // only here, at commit, and only if they have a primary key. Realm copies such
                    // an object into the database as soon as it is set.
                    if (meta.hasLinks) for (Object child : children(o, meta)) if (!managed.containsKey(child)) put(child, true, seen);
                }
                Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
                for (Map.Entry<Object, Object[]> e : valuesBefore.entrySet())
                    if (managed.containsKey(e.getKey()) && !same(e.getValue(), values(e.getKey()))) changed.add(e.getKey());
                tablesBefore = null;
                managedBefore = null;
                valuesBefore = null;
                modCount++;
                return changed;
            }
        } finally {
            writeLock.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    void cancel() {
        try {
            synchronized (this) {
                tables = tablesBefore;
                managed = managedBefore;
                for (Map.Entry<Object, Object[]> e : valuesBefore.entrySet()) {
                    List<Field> fields = meta(e.getKey().getClass()).fields;
                    for (int i = 0; i < fields.size(); i++) {
                        Object v = e.getValue()[i];
                        if (v instanceof ListState) {
                            ListState s = (ListState) v;
                            s.list.clear();
                            s.list.addAll(s.items);
                            v = s.list;
                        }
                        write(e.getKey(), fields.get(i), v);
                    }
                }
                tablesBefore = null;
                managedBefore = null;
                valuesBefore = null;
                modCount++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    private static Object[] values(Object o) {
        List<Field> fields = meta(o.getClass()).fields;
        Object[] out = new Object[fields.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = read(o, fields.get(i));
            out[i] = v instanceof RealmList ? new ListState((RealmList<?>) v) : v instanceof Date ? ((Date) v).clone() : v;
        }
        return out;
    }

    private static boolean same(Object[] before, Object[] now) {
        for (int i = 0; i < before.length; i++) {
            if (before[i] instanceof ListState && now[i] instanceof ListState) {
                ListState a = (ListState) before[i], b = (ListState) now[i];
                if (a.list != b.list || !a.items.equals(b.items)) return false;
            } else if (!Objects.deepEquals(before[i], now[i])) return false;
        }
        return true;
    }

    private static final class ListState {
        final RealmList<Object> list;
        final List<Object> items;

        @SuppressWarnings("unchecked")
        ListState(RealmList<?> list) {
            this.list = (RealmList<Object>) list;
            this.items = new ArrayList<>(list);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T object, Map<Object, Object> done) {
        if (done.containsKey(object)) return (T) done.get(object);
        T copy;
        try {
            java.lang.reflect.Constructor<?> c = object.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            copy = (T) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create a " + object.getClass().getName(), e);
        }
        done.put(object, copy);
        for (Field f : meta(object.getClass()).fields) write(copy, f, copyValue(read(object, f), done));
        return copy;
    }

    private static Object copyValue(Object v, Map<Object, Object> done) {
        if (v instanceof RealmModel) return copy(v, done);
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (List<?>) v) list.add(copyValue(e, done));
            return list;
        }
        if (v instanceof Date) return ((Date) v).clone();
        if (v instanceof byte[]) return ((byte[]) v).clone();
        return v;
    }

    static Meta meta(Class<?> clazz) {
        return METAS.computeIfAbsent(clazz, Meta::new);
    }

    static Object read(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + f, e);
        }
    }

    static void write(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + f, e);
        }
    }

    /** Stored fields of a model class: not static, transient or @Ignore. */
    static final class Meta {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new HashMap<>();
        Field pk;
        boolean hasLinks;

        Meta(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> k = clazz; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass())
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                    byName.putIfAbsent(f.getName(), f);
                    if (pk == null && f.isAnnotationPresent(PrimaryKey.class)) pk = f;
                    if (RealmModel.class.isAssignableFrom(f.getType()) || RealmList.class.isAssignableFrom(f.getType())) hasLinks = true;
                }
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
            return f;
        }
    }
}
