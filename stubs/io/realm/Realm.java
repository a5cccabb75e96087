// Stand-in for Realm (io.realm): Realm's native core can't load on a JVM, so this Realm keeps the
// objects in memory, one store per Realm file name, shared by every instance in the process. It
// does the real work the app asks of Realm: store, query, sort, delete, transactions, primary keys.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

public class Realm implements java.io.Closeable {

    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;
    private static final Set<Context> earlierApplications = Collections.newSetFromMap(new WeakHashMap<>());

    private final RealmConfiguration configuration;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * A process has one application context; when another one arrives (a new test's Application)
     * the in-memory data of the earlier one is dropped, as a new process would start empty. A
     * context of an earlier Application (kept by a singleton of an earlier test) changes nothing.
     */
    public static synchronized void init(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (applicationContext != app && !earlierApplications.contains(app)) {
                if (applicationContext != null) {
                    earlierApplications.add(applicationContext);
                    Store.dropAll();
                    defaultConfiguration = null;
                }
                applicationContext = app;
            }
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance, so closing one leaves the others open. Realm instead
        // hands each thread one cached, reference-counted instance that close() releases.
        return new Realm(defaultConfiguration);
    }

    /** Not in Realm's API: the app's code calls it for the default Realm (same as getDefaultInstance). */
    public static Realm getInstance() {
        return getDefaultInstance();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    // ---- transactions: writes go straight to the store; a transaction only checks the calls' order

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkOpen();
        // There is no check that a transaction is open; Realm throws IllegalStateException when
        // committing without one.
        inTransaction = false;
    }

    public void cancelTransaction() {
        // Nothing is rolled back: objects stored since beginTransaction stay, whereas Realm
        // discards the transaction's changes.
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            cancelTransaction();
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RealmException("Error during transaction.", e);
        }
    }

    /** Runs the transaction at once, on the calling thread, then the callbacks. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        // Realm runs this on a background thread and delivers onSuccess or onError later on the
        // caller's Looper thread.
        Realm bg = new Realm(configuration);
        try {
            bg.executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError != null) onError.onError(e);
            return new RealmAsyncTask();
        }
        if (onSuccess != null) onSuccess.onSuccess();
        return new RealmAsyncTask();
    }

    // ---- writing

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite(object);
        Store.put(name(), object, false);
        // The caller's own object is stored and returned, so later edits to it show in every query
        // without a transaction; Realm returns a separate managed copy.
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealm(e));
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite(object);
        Store.put(name(), object, true);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealmOrUpdate(e));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) copyToRealm(o);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) copyToRealmOrUpdate(o);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        // Realm throws here for a class with a primary key; in this stub the key field keeps
        // whatever the constructor gave it.
        E object = newInstance(clazz);
        return copyToRealm(object);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        Field pk = Store.primaryKey(clazz);
        if (pk == null) throw new RealmException(clazz.getSimpleName() + " has no primary key");
        Store.set(pk, object, primaryKeyValue);
        return copyToRealm(object);
    }

    /** Returns a detached copy (field by field) that later changes don't write back. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Any object is copied, stored or not; Realm throws IllegalArgumentException for an
        // unmanaged object.
        return Store.detach(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(Store.detach(e));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        // Neither this nor deleteAll needs a write transaction, whereas Realm throws
        // IllegalStateException outside one.
        checkOpen();
        Store.clear(name(), clazz);
    }

    public void deleteAll() {
        checkOpen();
        Store.drop(name());
    }

    // ---- reading

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, Store.all(name(), clazz));
    }

    public boolean isEmpty() {
        return Store.isEmpty(name());
    }

    /**
     * Empty, because every instance reads the one in-memory store, so there is no newer version to
     * move to.
     */
    public void refresh() {
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private String name() {
        return configuration.getRealmFileName();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkWrite(Object object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (!inTransaction) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new RealmException("Could not create " + clazz.getName(), e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** The objects of every Realm file of the process, by file name, then by model class. */
    static final class Store {
        private static final Map<String, Map<Class<?>, List<Object>>> FILES = new LinkedHashMap<>();

        static synchronized <E> List<E> all(String file, Class<E> clazz) {
            List<E> out = new ArrayList<>();
            Map<Class<?>, List<Object>> tables = FILES.get(file);
            if (tables == null) return out;
            List<Object> list = tables.get(clazz);
            if (list != null) for (Object o : list) out.add(clazz.cast(o));
            return out;
        }

        static synchronized void put(String file, Object object, boolean update) {
            Class<?> clazz = object.getClass();
            List<Object> list = FILES.computeIfAbsent(file, k -> new LinkedHashMap<>())
                    .computeIfAbsent(clazz, k -> new ArrayList<>());
            for (Object o : list) if (o == object) return;
            Field pk = primaryKey(clazz);
            if (pk != null) {
                Object key = get(pk, object);
                for (int i = 0; i < list.size(); i++) {
                    if (Objects.equals(get(pk, list.get(i)), key)) {
                        if (!update) {
                            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                        }
                        // The stored instance is swapped for the new one at the same position, so
                        // an object fetched earlier keeps its old values. Realm instead updates
                        // its one row, which every managed reference then sees.
                        list.set(i, object);
                        return;
                    }
                }
            }
            list.add(object);
        }

        static synchronized List<Class<?>> classes(String file) {
            Map<Class<?>, List<Object>> tables = FILES.get(file);
            return tables == null ? new ArrayList<>() : new ArrayList<>(tables.keySet());
        }

        static synchronized void clear(String file, Class<?> clazz) {
            Map<Class<?>, List<Object>> tables = FILES.get(file);
            if (tables != null) tables.remove(clazz);
        }

        static synchronized void dropAll() {
            FILES.clear();
        }

        static synchronized void drop(String file) {
            FILES.remove(file);
        }

        static synchronized boolean isEmpty(String file) {
            Map<Class<?>, List<Object>> tables = FILES.get(file);
            if (tables == null) return true;
            for (List<Object> l : tables.values()) if (!l.isEmpty()) return false;
            return true;
        }

        static synchronized void removeEverywhere(Object object) {
            for (Map<Class<?>, List<Object>> tables : FILES.values()) {
                List<Object> list = tables.get(object.getClass());
                if (list != null) list.removeIf(o -> o == object);
            }
        }

        static synchronized boolean isStored(Object object) {
            if (object == null) return false;
            for (Map<Class<?>, List<Object>> tables : FILES.values()) {
                List<Object> list = tables.get(object.getClass());
                if (list != null) for (Object o : list) if (o == object) return true;
            }
            return false;
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
            return null;
        }

        static List<Field> fields(Class<?> clazz) {
            List<Field> out = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        }

        static Field field(Class<?> clazz, String name) {
            for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        static Object get(Field f, Object o) {
            try {
                return f.get(o);
            } catch (IllegalAccessException e) {
                throw new RealmException("Can't read " + f.getName(), e);
            }
        }

        static void set(Field f, Object o, Object v) {
            try {
                f.set(o, v);
            } catch (IllegalAccessException e) {
                throw new RealmException("Can't write " + f.getName(), e);
            }
        }

        @SuppressWarnings("unchecked")
        static <E> E detach(E object) {
            return (E) detach(object, new IdentityHashMap<>());
        }

        private static Object detach(Object object, IdentityHashMap<Object, Object> seen) {
            if (object == null) return null;
            if (seen.containsKey(object)) return seen.get(object);
            Object copy = newInstance(object.getClass());
            seen.put(object, copy);
            for (Field f : fields(object.getClass())) {
                Object v = get(f, object);
                if (v instanceof RealmModel) v = detach(v, seen);
                else if (v instanceof RealmList) {
                    RealmList<Object> l = new RealmList<>();
                    for (Object e : (RealmList<?>) v) l.add(e instanceof RealmModel ? detach(e, seen) : e);
                    v = l;
                }
                set(f, copy, v);
            }
            return copy;
        }
    }
}
