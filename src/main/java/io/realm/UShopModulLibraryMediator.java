/*
 * Routes Realm's generic work for its one model, UserModel, to the static code of that model's
 * proxy class. Each dispatch method settles the model class, using the superclass when it is
 * handed a managed proxy. It then checks that the class equals UserModel.class and forwards the
 * call, throwing getMissingProxyClassException otherwise. modelClasses is filled once when the
 * class loads and is the only shared state.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;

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
public class UShopModulLibraryMediator extends RealmProxyMediator {
    /**
     * Holds only UserModel; getModelClasses returns this set, and wrapping it unmodifiable keeps
     * callers from changing it.
     */
    public static final Set<Class<? extends RealmModel>> modelClasses;
    static {
        // Capacity 1 matches the single add. Another model would need an add here and a branch in
        // every dispatch method.
        Set<Class<? extends RealmModel>> classes = new HashSet<Class<? extends RealmModel>>(1);
        classes.add(UserModel.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Passes depth 0 with maxDepth and the caller's cache to the proxy, which builds the copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E baseModel, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The object is a managed proxy, so its superclass is the model class
        Class<RealmModel> clazz = (Class<RealmModel>) baseModel.getClass().getSuperclass();

        if (clazz.equals(UserModel.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.createDetachedCopy((UserModel) baseModel, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The proxy constructor takes no arguments and reads the realm and row from the thread's
     * BaseRealm object context, so set has to come before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is per thread, so what set stores is read only by the proxy constructed on
        // this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(UserModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on both return and throw, so a rejected class or a failed constructor does not
            // leave this row in the thread's context.
            objectContext.clear();
        }
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(
            Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy whose superclass is UserModel, while an unmanaged one is
        // UserModel itself. Both reach the same branch.
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(UserModel.class)) {
            // Passes the realm's UserModel column info, cast to the proxy's own type, along with
            // update, cache and flags.
            return (E) clazz.cast(io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), (UserModel) obj, update, cache, flags));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new single-entry map on every call from the proxy's expected schema info.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(1);
        infoMap.put(UserModel.class, io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // clazz is compared as given here, with no proxy unwrapping, unlike copyOrUpdate and
        // insert.
        if (clazz.equals(UserModel.class)) {
            return io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // Forwards the caller's cache unchanged, so one map can span several insert calls.
        Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<RealmModel>) obj.getClass().getSuperclass()
                : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(UserModel.class)) {
            io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.insert(realm, (UserModel) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> collection) {
        // An empty collection inserts nothing. The first element goes through the single-object
        // insert, and the iterator, now past it, carries the rest.
        Iterator<? extends RealmModel> it = collection.iterator();
        if (it.hasNext()) {
            RealmModel obj = it.next();
            Class<RealmModel> clazz = (obj instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) obj.getClass().getSuperclass()
                    : (Class<RealmModel>) obj.getClass();
            // Sized from collection.size() and kept local, so both inserts below share it for this
            // call only.
            Map<RealmModel, Long> cache = new HashMap<>(collection.size());

            if (clazz.equals(UserModel.class)) {
                io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.insert(realm, (UserModel) obj, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this is false, and only the single insert above runs.
            if (it.hasNext()) {
                if (clazz.equals(UserModel.class)) {
                    io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.insert(realm, it, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The fixed name matches UserModel's simple name.
        if (clazz.equals(UserModel.class)) {
            return "UserModel";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared set itself, not a new one.
        return modelClasses;
    }

    @Override
    public boolean transformerApplied() {
        // Reports to Realm that its bytecode transformer ran on this module's models.
        return true;
    }
}
