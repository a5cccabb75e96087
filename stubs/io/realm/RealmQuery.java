// Stand-in for Realm (io.realm): a query over the in-memory store. Conditions are joined with AND
// unless or() stands between them; values are compared by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final List<E> source;
    /** Groups of conditions: a group matches when all its conditions do; the query when any group does. */
    private final List<List<Predicate<E>>> groups = new ArrayList<>();
    private final List<Comparator<E>> sorts = new ArrayList<>();

    RealmQuery(Realm realm, List<E> source) {
        this.realm = realm;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(o -> test.test(value(o, fieldName)));
        return this;
    }

    private static Object value(Object o, String fieldName) {
        Object cur = o;
        for (String part : fieldName.split("\\.")) {
            if (cur == null) return null;
            Field f = Realm.Store.field(cur.getClass(), part);
            cur = Realm.Store.get(f, cur);
        }
        return cur;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null && b == null) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> casing == Case.INSENSITIVE
                ? v != null && value != null && v.toString().equalsIgnoreCase(value) : Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return add(fieldName, v -> Arrays.stream(values).anyMatch(x -> same(v, x)));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return add(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && v.toString().contains(value));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return add(fieldName, v -> v != null && v.toString().endsWith(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, v -> v == null || v.toString().isEmpty()
                || (v instanceof List && ((List<?>) v).isEmpty()));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> c = (a, b) -> compare(value(a, fieldName), value(b, fieldName));
        sorts.add(sortOrder == Sort.DESCENDING ? c.reversed() : c);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    private boolean matches(E o) {
        for (List<Predicate<E>> group : groups) {
            boolean all = true;
            for (Predicate<E> p : group) {
                if (!p.test(o)) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }

    /**
     * The returned results are a fixed list filled once. In Realm, RealmResults update themselves
     * as the Realm changes, but here later writes show up only when the query runs again.
     */
    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E o : source) if (matches(o)) out.add(o);
        for (int i = sorts.size() - 1; i >= 0; i--) out.sort(sorts.get(i));
        return new RealmResults<E>(realm, out);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return sort(fieldName).findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    public Number max(String fieldName) {
        Number best = null;
        for (E o : findAll()) {
            Object v = value(o, fieldName);
            if (v instanceof Number && (best == null || compare(v, best) > 0)) best = (Number) v;
        }
        return best;
    }

    public Number min(String fieldName) {
        Number best = null;
        for (E o : findAll()) {
            Object v = value(o, fieldName);
            if (v instanceof Number && (best == null || compare(v, best) < 0)) best = (Number) v;
        }
        return best;
    }

    /**
     * This stub always returns true. Realm's query returns false once its Realm is closed or the
     * list or object it queries has been deleted.
     */
    public boolean isValid() {
        return true;
    }
}
