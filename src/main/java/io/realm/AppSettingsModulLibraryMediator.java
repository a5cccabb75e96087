/*
 * Connects the Realm runtime to ten application model classes by implementing the
 * RealmProxyMediator callbacks, each of which sends a model class or object to that model's proxy
 * class. Most overrides share one shape: find the model class, test it against the ten models with
 * equals in the same fixed order, and call the matching proxy's static method. A class that
 * matches none reaches throw d(clazz), and several methods run c(clazz) before the chain. The only
 * static state is the unmodifiable MODEL_CLASSES set. newInstance also fills and then clears the
 * object context taken from BaseRealm.objectContext around building a proxy. Adding or removing a
 * model means editing MODEL_CLASSES, the expected schema map and every branch chain together.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;
import io.tordavex.ummahcore.model.AbilitiesModel;
import io.tordavex.ummahcore.pinnedfeaturepad.model.FeaturepadItem;
import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel;
import io.tordavex.ummahcore.ufeaturepad.ucalendar.model.UCalendarModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;
import io.tordavex.ummahcore.uquran.model.Surah;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each override below repeats the same ten equals tests, so a model present in one chain but
 * absent from another would pass some calls and reach d(clazz) in others.
 */
@RealmModule
public class AppSettingsModulLibraryMediator extends RealmProxyMediator {

    /**
     * Holds exactly the ten classes added in the static block below, and getModelClasses returns
     * this same instance on every call.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 10 matches the ten adds that follow. Iteration order of a
        // HashSet is unspecified, so it need not follow the branch order used in the methods
        // below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(10);
        modelClasses.add(UFortressMuslimCategoryModel.class);
        modelClasses.add(AbilitiesModel.class);
        modelClasses.add(PreAdhanReminderModel.class);
        modelClasses.add(UFortresMuslimGroupModel.class);
        modelClasses.add(Surah.class);
        modelClasses.add(UCalendarModel.class);
        modelClasses.add(FeaturePadeItemAppModel.class);
        modelClasses.add(FeaturePadBackgroundModel.class);
        modelClasses.add(FeaturepadItem.class);
        modelClasses.add(UfortressMuslimItemModel.class);
        // Only this read-only wrapper is published, so callers of getModelClasses cannot add or
        // remove models. The local modelClasses set is not referenced anywhere after this block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, with the same ten keys as MODEL_CLASSES. Each value is
     * whatever the matching proxy class's static d() returns.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 10 equals the number of puts below. A model that is added to
        // MODEL_CLASSES but not put here would simply be missing from the returned map.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(10);
        map.put(UFortressMuslimCategoryModel.class, io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.d());
        map.put(AbilitiesModel.class, io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.d());
        map.put(PreAdhanReminderModel.class, io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.d());
        map.put(UFortresMuslimGroupModel.class, io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.d());
        map.put(Surah.class, io_tordavex_ummahcore_uquran_model_SurahRealmProxy.d());
        map.put(UCalendarModel.class, io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.d());
        map.put(FeaturePadeItemAppModel.class, io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.d());
        map.put(FeaturePadBackgroundModel.class, io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.d());
        map.put(FeaturepadItem.class, io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.d());
        map.put(UfortressMuslimItemModel.class, io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.d());
        return map;
    }

    /**
     * c(clazz) runs before any branch, and schemaInfo is passed unchanged to the matching proxy's
     * static a. For example, Surah.class fails the first four equals tests and returns
     * io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a(schemaInfo).
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
            OsSchemaInfo schemaInfo) {
        c(clazz);
        if (clazz.equals(UFortressMuslimCategoryModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(AbilitiesModel.class)) {
            return io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(PreAdhanReminderModel.class)) {
            return io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(Surah.class)) {
            return io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a(schemaInfo);
        } else if (clazz.equals(UCalendarModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a(schemaInfo);
        } else if (clazz.equals(FeaturepadItem.class)) {
            return io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a(schemaInfo);
        } else if (clazz.equals(UfortressMuslimItemModel.class)) {
            return io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a(schemaInfo);
        } else {
            // Reached only when clazz equals none of the ten models tested above.
            throw d(clazz);
        }
    }

    /**
     * The names are fixed string literals, not the result of Class.getSimpleName(). If a model
     * class is renamed, its string here stays the old one until this line is edited.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        c(clazz);
        if (clazz.equals(UFortressMuslimCategoryModel.class)) {
            return "UFortressMuslimCategoryModel";
        } else if (clazz.equals(AbilitiesModel.class)) {
            return "AbilitiesModel";
        } else if (clazz.equals(PreAdhanReminderModel.class)) {
            return "PreAdhanReminderModel";
        } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
            return "UFortresMuslimGroupModel";
        } else if (clazz.equals(Surah.class)) {
            return "Surah";
        } else if (clazz.equals(UCalendarModel.class)) {
            return "UCalendarModel";
        } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
            return "FeaturePadeItemAppModel";
        } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
            return "FeaturePadBackgroundModel";
        } else if (clazz.equals(FeaturepadItem.class)) {
            return "FeaturepadItem";
        } else if (clazz.equals(UfortressMuslimItemModel.class)) {
            return "UfortressMuslimItemModel";
        } else {
            throw d(clazz);
        }
    }

    /**
     * The class comes from getSuperclass() alone, with no instanceof check. An instance whose own
     * class is the model itself resolves to that model's parent class, which matches a branch only
     * if the parent is itself one of the ten models.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Detached copies are made from managed proxies, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: for an instance of io_tordavex_ummahcore_uquran_model_SurahRealmProxy, the
        // superclass is Surah. That fails the first four tests, matches the fifth, and is cast to
        // Surah before SurahRealmProxy.a is called.
        if (clazz.equals(UFortressMuslimCategoryModel.class)) {
            // The literal 0 is passed ahead of the caller's maxDepth and cache. clazz.cast then
            // checks the returned object against the resolved model class.
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a((UFortressMuslimCategoryModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AbilitiesModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a((AbilitiesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PreAdhanReminderModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a((PreAdhanReminderModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a((UFortresMuslimGroupModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a((Surah) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UCalendarModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a((UCalendarModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a((FeaturePadeItemAppModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a((FeaturePadBackgroundModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FeaturepadItem.class)) {
            return clazz.cast(io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a((FeaturepadItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UfortressMuslimItemModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a((UfortressMuslimItemModel) realmObject, 0, maxDepth, cache));
        } else {
            throw d(clazz);
        }
    }

    /**
     * Unlike createDetachedCopy, this accepts both kinds of object. A proxy instance resolves
     * through its superclass, while any other instance uses its own class. So a FeaturepadItem
     * created with new and a managed FeaturepadItem proxy reach the same branch.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
            RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(UFortressMuslimCategoryModel.class)) {
            // Each branch calls realm.j().a with the model class and casts the result to that
            // proxy's nested type a. That cast throws ClassCastException if the returned value is
            // of another type. The update flag, cache and flags are passed on unchanged.
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a) realm.j().a(UFortressMuslimCategoryModel.class), (UFortressMuslimCategoryModel) obj, update, cache, flags));
        } else if (clazz.equals(AbilitiesModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.b(realm, (io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a) realm.j().a(AbilitiesModel.class), (AbilitiesModel) obj, update, cache, flags));
        } else if (clazz.equals(PreAdhanReminderModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.b(realm, (io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a) realm.j().a(PreAdhanReminderModel.class), (PreAdhanReminderModel) obj, update, cache, flags));
        } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a) realm.j().a(UFortresMuslimGroupModel.class), (UFortresMuslimGroupModel) obj, update, cache, flags));
        } else if (clazz.equals(Surah.class)) {
            return clazz.cast(io_tordavex_ummahcore_uquran_model_SurahRealmProxy.b(realm, (io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a) realm.j().a(Surah.class), (Surah) obj, update, cache, flags));
        } else if (clazz.equals(UCalendarModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a) realm.j().a(UCalendarModel.class), (UCalendarModel) obj, update, cache, flags));
        } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a) realm.j().a(FeaturePadeItemAppModel.class), (FeaturePadeItemAppModel) obj, update, cache, flags));
        } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a) realm.j().a(FeaturePadBackgroundModel.class), (FeaturePadBackgroundModel) obj, update, cache, flags));
        } else if (clazz.equals(FeaturepadItem.class)) {
            return clazz.cast(io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.b(realm, (io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a) realm.j().a(FeaturepadItem.class), (FeaturepadItem) obj, update, cache, flags));
        } else if (clazz.equals(UfortressMuslimItemModel.class)) {
            return clazz.cast(io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.b(realm, (io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a) realm.j().a(UfortressMuslimItemModel.class), (UfortressMuslimItemModel) obj, update, cache, flags));
        } else {
            throw d(clazz);
        }
    }

    /**
     * The context is filled before the proxy is constructed and cleared after. Anything that reads
     * it while the proxy's constructor runs therefore sees this call's baseRealm, row, columnInfo,
     * acceptDefaultValue and excludeFields.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
            ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The same context object is used for set, construction and clear, so all three steps must
        // stay inside this one try block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The cast of baseRealm to BaseRealm happens inside the try. If that cast throws, the
            // finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // c(clazz) runs after the context has been set. If it throws, the context is still
            // cleared by the finally block.
            c(clazz);
            // Each branch builds a proxy with its no-argument constructor, and clazz.cast checks
            // the new proxy against the requested model class.
            if (clazz.equals(UFortressMuslimCategoryModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy());
            } else if (clazz.equals(AbilitiesModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_model_AbilitiesModelRealmProxy());
            } else if (clazz.equals(PreAdhanReminderModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy());
            } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy());
            } else if (clazz.equals(Surah.class)) {
                return clazz.cast(new io_tordavex_ummahcore_uquran_model_SurahRealmProxy());
            } else if (clazz.equals(UCalendarModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy());
            } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy());
            } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy());
            } else if (clazz.equals(FeaturepadItem.class)) {
                return clazz.cast(new io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy());
            } else if (clazz.equals(UfortressMuslimItemModel.class)) {
                return clazz.cast(new io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy());
            } else {
                // Also inside the try, so a class that is not a model still clears the context on
                // its way out.
                throw d(clazz);
            }
        } finally {
            // Runs on every exit path: a normal return, d(clazz), or a failed cast. Values set for
            // this row therefore never stay in the context after newInstance returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set rather than a copy, so every caller sees the same ten
     * classes.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Always returns the constant true; nothing in this class changes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Resolves the class the same way as copyOrUpdate, then calls the proxy's three-argument
     * static a with the caller's cache map. This method neither reads nor clears that map itself.
     */
    @Override
    @SuppressWarnings("cast")
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(UFortressMuslimCategoryModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a(realm, (UFortressMuslimCategoryModel) object, cache);
        } else if (clazz.equals(AbilitiesModel.class)) {
            io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a(realm, (AbilitiesModel) object, cache);
        } else if (clazz.equals(PreAdhanReminderModel.class)) {
            io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a(realm, (PreAdhanReminderModel) object, cache);
        } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a(realm, (UFortresMuslimGroupModel) object, cache);
        } else if (clazz.equals(Surah.class)) {
            io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a(realm, (Surah) object, cache);
        } else if (clazz.equals(UCalendarModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a(realm, (UCalendarModel) object, cache);
        } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a(realm, (FeaturePadeItemAppModel) object, cache);
        } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a(realm, (FeaturePadBackgroundModel) object, cache);
        } else if (clazz.equals(FeaturepadItem.class)) {
            io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a(realm, (FeaturepadItem) object, cache);
        } else if (clazz.equals(UfortressMuslimItemModel.class)) {
            io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a(realm, (UfortressMuslimItemModel) object, cache);
        } else {
            throw d(clazz);
        }
    }

    /**
     * Uses the first element's class to choose one proxy for the whole collection. That element
     * goes through the single-object overload, and the rest go through the iterator overload of
     * the same proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The later call to a(realm, iterator, cache) receives this same iterator after the first
        // element has been taken. So the proxy sees only the elements that remain.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map, sized to the collection, is shared by the first-element call and the iterator
        // call, so both write into the same cache. It is created even when the collection is
        // empty.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection this test fails, no proxy is called and nothing is thrown, so
        // the method returns without doing anything.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element is sent through the single-object overload here. A class that
            // matches none of the ten stops at d(clazz) before any remaining element is processed.
            if (clazz.equals(UFortressMuslimCategoryModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a(realm, (UFortressMuslimCategoryModel) object, cache);
            } else if (clazz.equals(AbilitiesModel.class)) {
                io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a(realm, (AbilitiesModel) object, cache);
            } else if (clazz.equals(PreAdhanReminderModel.class)) {
                io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a(realm, (PreAdhanReminderModel) object, cache);
            } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a(realm, (UFortresMuslimGroupModel) object, cache);
            } else if (clazz.equals(Surah.class)) {
                io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a(realm, (Surah) object, cache);
            } else if (clazz.equals(UCalendarModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a(realm, (UCalendarModel) object, cache);
            } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a(realm, (FeaturePadeItemAppModel) object, cache);
            } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a(realm, (FeaturePadBackgroundModel) object, cache);
            } else if (clazz.equals(FeaturepadItem.class)) {
                io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a(realm, (FeaturepadItem) object, cache);
            } else if (clazz.equals(UfortressMuslimItemModel.class)) {
                io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a(realm, (UfortressMuslimItemModel) object, cache);
            } else {
                throw d(clazz);
            }
            // Entered only when the collection has more than one element. Example: for three Surah
            // objects, the first goes to SurahRealmProxy.a(realm, Surah, cache) above and the
            // other two go to SurahRealmProxy.a(realm, iterator, cache).
            if (iterator.hasNext()) {
                // This chain tests the same clazz again in the same order as the one above. Each
                // later element is therefore handled by the proxy chosen for the first element,
                // whatever its own class is.
                if (clazz.equals(UFortressMuslimCategoryModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortressMuslimCategoryModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(AbilitiesModel.class)) {
                    io_tordavex_ummahcore_model_AbilitiesModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(PreAdhanReminderModel.class)) {
                    io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(UFortresMuslimGroupModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UFortresMuslimGroupModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(Surah.class)) {
                    io_tordavex_ummahcore_uquran_model_SurahRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(UCalendarModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_ucalendar_model_UCalendarModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(FeaturePadeItemAppModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_FeaturePadeItemAppModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(FeaturePadBackgroundModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(FeaturepadItem.class)) {
                    io_tordavex_ummahcore_pinnedfeaturepad_model_FeaturepadItemRealmProxy.a(realm, iterator, cache);
                } else if (clazz.equals(UfortressMuslimItemModel.class)) {
                    io_tordavex_ummahcore_ufeaturepad_ufortressmuslim_model_UfortressMuslimItemModelRealmProxy.a(realm, iterator, cache);
                } else {
                    throw d(clazz);
                }
            }
        }
    }
}
