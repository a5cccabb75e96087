/*
 * Routes Realm's generic per-model work to the static code of each model's proxy class. The
 * covered work is detached copies, proxies for existing rows, copy-or-update, inserts, expected
 * schema info, column info and class names. Each dispatch method first settles the model class,
 * taking the superclass when it is handed a managed proxy. It then walks the same if/else chain
 * over PrayerTimesData, AdhansData, PrayerNotificationData and PrayersTimeSettingsData, and throws
 * getMissingProxyClassException for any other class. The only shared state is modelClasses, built
 * once when the class loads and never changed afterwards.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.tordavex.ummahcore.foryou.model.AdhansData;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator that routes model operations of this module to the proxy classes of its models.
 */
@RealmModule
public class ForYouModulLibraryMediator extends RealmProxyMediator {
    /**
     * The models this module declares; getModelClasses hands this same set out, and wrapping it
     * unmodifiable keeps callers from adding or removing entries.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 4 matches the four adds below. A new model needs an add here and a matching
        // branch in every dispatch method, or calls for it end in the missing-proxy exception.
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>(4);
        classes.add(PrayerTimesData.class);
        classes.add(AdhansData.class);
        classes.add(PrayerNotificationData.class);
        classes.add(PrayersTimeSettingsData.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Starts the proxy's copy at depth 0 and passes on maxDepth and the caller's cache, so a
     * single cache serves the whole copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E baseModel, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a managed proxy, so its superclass is the model class
        Class<RealmModel> clazz = (Class<RealmModel>) baseModel.getClass().getSuperclass();

        if (clazz.equals(PrayerTimesData.class)) {
            // For example, a managed PrayerTimesData arrives as its proxy subclass, so
            // getSuperclass gives PrayerTimesData.class and this branch runs. The result is cast
            // back to E.
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.createDetachedCopy((PrayerTimesData) baseModel, 0, maxDepth, cache));
        } else if (clazz.equals(AdhansData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.createDetachedCopy((AdhansData) baseModel, 0, maxDepth, cache));
        } else if (clazz.equals(PrayerNotificationData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.createDetachedCopy((PrayerNotificationData) baseModel, 0, maxDepth, cache));
        } else if (clazz.equals(PrayersTimeSettingsData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.createDetachedCopy((PrayersTimeSettingsData) baseModel, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy for a row. The proxy constructors take no arguments, so the realm, row and
     * column info reach them through the thread's BaseRealm object context set up first.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched per thread, so the realm, row and column info set below are seen
        // only by proxies built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after set so that an unsupported class still goes through the finally block
            // and releases the scope.
            checkClass(clazz);

            if (clazz.equals(PrayerTimesData.class)) {
                return clazz.cast(new io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy());
            } else if (clazz.equals(AdhansData.class)) {
                return clazz.cast(new io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy());
            } else if (clazz.equals(PrayerNotificationData.class)) {
                return clazz.cast(new io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy());
            } else if (clazz.equals(PrayersTimeSettingsData.class)) {
                return clazz.cast(new io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs whether construction returned or threw, so no realm, row or
            // column info is left behind for the next proxy built on this thread.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(
            Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy whose superclass is the model, while an unmanaged object is
        // the model class itself. Either way the chain below matches on the exact model class.
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(PrayerTimesData.class)) {
            // Fetches this realm's column info for the class and casts it to the proxy's own
            // column info type before passing obj, update, cache and flags on unchanged.
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.PrayerTimesDataColumnInfo) realm.getSchema().getColumnInfo(PrayerTimesData.class), (PrayerTimesData) obj, update, cache, flags));
        } else if (clazz.equals(AdhansData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.AdhansDataColumnInfo) realm.getSchema().getColumnInfo(AdhansData.class), (AdhansData) obj, update, cache, flags));
        } else if (clazz.equals(PrayerNotificationData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.PrayerNotificationDataColumnInfo) realm.getSchema().getColumnInfo(PrayerNotificationData.class), (PrayerNotificationData) obj, update, cache, flags));
        } else if (clazz.equals(PrayersTimeSettingsData.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.PrayersTimeSettingsDataColumnInfo) realm.getSchema().getColumnInfo(PrayersTimeSettingsData.class), (PrayersTimeSettingsData) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new map on every call, with one entry per model taken from its proxy. Capacity 4
     * matches the four entries put below.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(4);
        infoMap.put(PrayerTimesData.class, io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AdhansData.class, io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrayerNotificationData.class, io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrayersTimeSettingsData.class, io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Unlike copyOrUpdate and insert, this gets the model class directly, so clazz is compared as
     * given and not through getSuperclass.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(PrayerTimesData.class)) {
            return io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdhansData.class)) {
            return io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrayerNotificationData.class)) {
            return io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrayersTimeSettingsData.class)) {
            return io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The caller's cache goes to the proxy as is, so a single map can be shared across several
     * insert calls.
     */
    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(PrayerTimesData.class)) {
            io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.insert(realm, (PrayerTimesData) obj, cache);
        } else if (clazz.equals(AdhansData.class)) {
            io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.insert(realm, (AdhansData) obj, cache);
        } else if (clazz.equals(PrayerNotificationData.class)) {
            io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.insert(realm, (PrayerNotificationData) obj, cache);
        } else if (clazz.equals(PrayersTimeSettingsData.class)) {
            io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.insert(realm, (PrayersTimeSettingsData) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * An empty collection inserts nothing. Otherwise the first element's class picks the proxy for
     * the whole collection. The first element goes through the single-object insert, and the rest
     * go through the proxy's iterator overload.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> collection) {
        Iterator<? extends RealmModel> it = collection.iterator();
        if (it.hasNext()) {
            RealmModel obj = it.next();
            Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) obj.getClass().getSuperclass()
                    : (Class<RealmModel>) obj.getClass();
            // Presized from collection.size() and local to this call, so both inserts below share
            // it and nothing in it outlives the insert.
            Map<RealmModel, Long> cache = new HashMap<>(collection.size());

            if (clazz.equals(PrayerTimesData.class)) {
                io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.insert(realm, (PrayerTimesData) obj, cache);
            } else if (clazz.equals(AdhansData.class)) {
                io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.insert(realm, (AdhansData) obj, cache);
            } else if (clazz.equals(PrayerNotificationData.class)) {
                io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.insert(realm, (PrayerNotificationData) obj, cache);
            } else if (clazz.equals(PrayersTimeSettingsData.class)) {
                io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.insert(realm, (PrayersTimeSettingsData) obj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator already sits past the first element, so the proxy sees only the rest.
            // For a three-element list, it gets elements two and three.
            if (it.hasNext()) {
                if (clazz.equals(PrayerTimesData.class)) {
                    io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(AdhansData.class)) {
                    io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PrayerNotificationData.class)) {
                    io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxy.insert(realm, it, cache);
                } else if (clazz.equals(PrayersTimeSettingsData.class)) {
                    io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxy.insert(realm, it, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Returns fixed names equal to each model's simple name. For example, PrayerTimesData.class
     * gives "PrayerTimesData".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(PrayerTimesData.class)) {
            return "PrayerTimesData";
        } else if (clazz.equals(AdhansData.class)) {
            return "AdhansData";
        } else if (clazz.equals(PrayerNotificationData.class)) {
            return "PrayerNotificationData";
        } else if (clazz.equals(PrayersTimeSettingsData.class)) {
            return "PrayersTimeSettingsData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set itself, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Tells Realm its transformer ran on the models, as the mediator in the other file does too.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
