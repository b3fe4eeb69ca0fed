// Stand-in for Realm Java's io.realm.RealmQuery: conditions on stored fields (read by reflection), joined by AND
// unless or() splits them, over a class table or over earlier results.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    private final List<List<Predicate<Object>>> anyOf = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        anyOf.add(new ArrayList<>());
    }

    /**
     * There is no field-type check here, so a value whose type does not fit the field simply fails
     * the test, while Realm throws IllegalArgumentException on such a type mismatch.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field f = RealmStore.meta(clazz).field(fieldName);
        anyOf.get(anyOf.size() - 1).add(o -> test.test(RealmStore.read(o, f)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v instanceof Number && compare(v, value) > 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    /** '*' stands for any run of characters and '?' for one character. */
    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder regex = new StringBuilder();
        for (String part : value.split("((?<=[*?])|(?=[*?]))"))
            regex.append(part.equals("*") ? ".*" : part.equals("?") ? "." : Pattern.quote(part));
        Pattern pattern = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return add(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    public RealmQuery<E> or() {
        if (anyOf.get(anyOf.size() - 1).isEmpty()) throw new IllegalStateException("or() needs a condition before it.");
        anyOf.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        order = comparator(clazz, fieldNames, sortOrders);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<List<Predicate<Object>>> terms = new ArrayList<>();
        for (List<Predicate<Object>> t : anyOf) terms.add(new ArrayList<>(t));
        Comparator<E> sorted = order;
        return new RealmResults<>(realm, clazz, () -> run(terms, sorted));
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> found = run(anyOf, order);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        realm.checkOpen();
        return run(anyOf, null).size();
    }

    private List<E> run(List<List<Predicate<Object>>> terms, Comparator<E> sorted) {
        List<E> out = new ArrayList<>();
        for (E o : source.get()) if (matches(terms, o)) out.add(o);
        if (sorted != null) out.sort(sorted);
        return out;
    }

    private static boolean matches(List<List<Predicate<Object>>> terms, Object o) {
        if (terms.size() == 1 && terms.get(0).isEmpty()) return true;
        for (List<Predicate<Object>> all : terms) {
            if (all.isEmpty()) continue;
            boolean ok = true;
            for (Predicate<Object> p : all) if (!(ok = p.test(o))) break;
            if (ok) return true;
        }
        return false;
    }

    private static boolean equal(Object v, Number value) {
        return value == null ? v == null : v instanceof Number && compare(v, value) == 0;
    }

    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a, y = (Number) b;
            boolean whole = !(x instanceof Float || x instanceof Double || y instanceof Float || y instanceof Double);
            return whole ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        @SuppressWarnings("unchecked") Comparable<Object> c = (Comparable<Object>) a;
        return c.compareTo(b);
    }

    /** Null sorts before any value, as the smallest value. */
    static <E> Comparator<E> comparator(Class<E> clazz, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length)
            throw new IllegalArgumentException("Each sort field needs one sort order.");
        Comparator<E> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field f = RealmStore.meta(clazz).field(fieldNames[i]);
            Comparator<E> one = (a, b) -> {
                Object x = RealmStore.read(a, f), y = RealmStore.read(b, f);
                return x == y ? 0 : x == null ? -1 : y == null ? 1 : compare(x, y);
            };
            if (sortOrders[i] == Sort.DESCENDING) one = one.reversed();
            order = order == null ? one : order.thenComparing(one);
        }
        return order;
    }
}
