package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseModel;
import unnamed.ColumnInfo;
import unnamed.ImportFlag;
import unnamed.ManagedModel;
import unnamed.ModelMediator;
import unnamed.ObjectContext;
import unnamed.RealmDatabase;
import unnamed.Schema;

/**
 * Mediator that routes model operations of this module to the proxy classes of its models.
 */
@RealmModule
public class UShopModulLibraryMediator extends ModelMediator {
    /**
     * Registry of the single model served by this module. Each dispatch method has a branch only
     * for UserModel, so any added model needs a branch everywhere.
     */
    public static final Set<Class<? extends BaseModel>> modelClasses;
    static {
        Set<Class<? extends BaseModel>> classes = new HashSet<Class<? extends BaseModel>>(1);
        classes.add(UserModel.class);
        modelClasses = Collections.unmodifiableSet(classes);
    }

    /**
     * Returns an unmanaged copy of a managed UserModel, descending at most maxDepth levels,
     * starting from depth 0. An unmanaged argument's superclass is not UserModel, so it throws.
     */
    @Override
    public <E extends BaseModel> E copyDetached(E baseModel, int maxDepth,
            Map<BaseModel, ManagedModel.Cache<BaseModel>> cache) {
        // The object is a managed proxy, so its superclass is the model class
        Class<BaseModel> clazz = (Class<BaseModel>) baseModel.getClass().getSuperclass();

        if (clazz.equals(UserModel.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.createDetachedCopy((UserModel) baseModel, 0, maxDepth, cache));
        } else {
            throw ModelMediator.unsupportedClass(clazz);
        }
    }

    /**
     * The proxy constructor takes no arguments and reads the realm and row from the thread's
     * ObjectContext scope, so init has to come before construction.
     */
    @Override
    public <E extends BaseModel> E newInstance(Class<E> clazz, Object baseRealm, Schema row,
            ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final ObjectContext.Scope objectContextScope = ObjectContext.CONTEXT.get();
        try {
            objectContextScope.init((ObjectContext) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(UserModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy());
            } else {
                throw ModelMediator.unsupportedClass(clazz);
            }
        } finally {
            // Released in finally so an unsupported class or a failing constructor does not leave
            // this thread's scope populated.
            objectContextScope.release();
        }
    }

    @Override
    public <E extends BaseModel> E copyOrUpdate(
            RealmDatabase realm, E obj, boolean update, Map<BaseModel, ManagedModel> cache, Set<ImportFlag> flags) {
        // A managed proxy's superclass is the model, while an unmanaged object is the model class
        // itself. Both resolve to UserModel.
        Class<BaseModel> clazz = (obj instanceof ManagedModel)
                ? (Class<BaseModel>) obj.getClass().getSuperclass()
                : (Class<BaseModel>) obj.getClass();

        if (clazz.equals(UserModel.class)) {
            return (E) clazz.cast(io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.copyOrUpdate(realm, (io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), (UserModel) obj, update, cache, flags));
        } else {
            throw ModelMediator.unsupportedClass(clazz);
        }
    }

    /**
     * A new map on each call, holding the expected schema for UserModel only.
     */
    @Override
    public Map<Class<? extends BaseModel>, OsObjectSchemaInfo> getSchemaInfos() {
        Map<Class<? extends BaseModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(1);
        infoMap.put(UserModel.class, io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    @Override
    public ColumnInfo getColumnInfo(Class<? extends BaseModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(UserModel.class)) {
            return io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            throw ModelMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Writes one object without creating a managed copy. The cache records the row key of each
     * object already written.
     */
    @Override
    public void insert(RealmDatabase realm, BaseModel obj, Map<BaseModel, Long> cache) {
        Class<BaseModel> clazz = (obj instanceof ManagedModel)
                ? (Class<BaseModel>) obj.getClass().getSuperclass()
                : (Class<BaseModel>) obj.getClass();

        if (clazz.equals(UserModel.class)) {
            io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.a(realm, (UserModel) obj, cache);
        } else {
            throw ModelMediator.unsupportedClass(clazz);
        }
    }

    /**
     * Dispatches on the first element's class, so the collection must hold only UserModel objects.
     * An empty collection is a no-op.
     */
    @Override
    public void insert(RealmDatabase realm, Collection<? extends BaseModel> collection) {
        Iterator<? extends BaseModel> it = collection.iterator();
        if (it.hasNext()) {
            BaseModel obj = it.next();
            Class<BaseModel> clazz = (obj instanceof ManagedModel)
                    ? (Class<BaseModel>) obj.getClass().getSuperclass()
                    : (Class<BaseModel>) obj.getClass();
            // A single cache for the whole batch keeps repeated references from being inserted
            // twice.
            Map<BaseModel, Long> cache = new HashMap<>(collection.size());

            if (clazz.equals(UserModel.class)) {
                io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.a(realm, (UserModel) obj, cache);
            } else {
                throw ModelMediator.unsupportedClass(clazz);
            }
            // The first element has already been written. The iterator overload writes the
            // remaining elements.
            if (it.hasNext()) {
                if (clazz.equals(UserModel.class)) {
                    io_tordavex_ummahcore_ushop_userprofile_UserModelRealmProxy.a(realm, it, cache);
                } else {
                    throw ModelMediator.unsupportedClass(clazz);
                }
            }
        }
    }

    /**
     * The table name is the simple class name, so renaming the class would change which table it
     * maps to.
     */
    @Override
    public String getTableName(Class<? extends BaseModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(UserModel.class)) {
            return "UserModel";
        } else {
            throw ModelMediator.unsupportedClass(clazz);
        }
    }

    @Override
    public Set<Class<? extends BaseModel>> getModelClasses() {
        return modelClasses;
    }

    @Override
    public boolean isDefaultModule() {
        return true;
    }
}
