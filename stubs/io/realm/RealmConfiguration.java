// Stand-in for Realm (io.realm): the settings of a Realm; the in-memory Realm uses only its name.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.realm.annotations.RealmModule;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String name;
    private final List<Object> modules;

    RealmConfiguration(Builder b) {
        this.name = b.name;
        this.modules = b.modules;
    }

    public String getRealmFileName() {
        return name;
    }

    /** The model classes of this Realm: its modules' classes, or (with no module) those it holds. */
    @SuppressWarnings("unchecked")
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        for (Object module : modules) {
            RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
            if (annotation != null) {
                for (Class<?> c : annotation.classes()) classes.add((Class<? extends RealmModel>) c);
            }
        }
        if (modules.isEmpty()) {
            for (Class<?> c : Realm.Store.classes(name)) classes.add((Class<? extends RealmModel>) c);
        }
        return classes;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /**
         * The schema version, the deletion flag and the migration are all dropped by this stub,
         * and the built configuration keeps none of them. Realm stores them and acts on them when
         * the file's schema differs from the models.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
