// Stand-in for Realm Java's io.realm.RealmConfiguration: file path, UI-thread rules and the schema given by the modules.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This holds only the file path, the UI-thread rules and the module schema, while Realm's
 * configuration also takes options such as schema version, migration, encryption key and
 * in-memory.
 */
public class RealmConfiguration {
    private final String path;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;
    /** Classes the modules list; null when a module takes all classes. */
    final Set<Class<?>> schema;

    private RealmConfiguration(Builder b) {
        path = new File(b.directory, b.name).getAbsolutePath();
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        Set<Class<?>> classes = new HashSet<>();
        for (Object module : b.modules) {
            RealmModule m = module.getClass().getAnnotation(RealmModule.class);
            if (m.allClasses() || m.classes().length == 0) {
                classes = null;
                break;
            }
            classes.addAll(Arrays.asList(m.classes()));
        }
        schema = classes;
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            directory = Realm.filesDir();
            modules.add(Realm.getDefaultModule());
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) throw new IllegalArgumentException("A Realm file name is required.");
            this.name = name;
            return this;
        }

        /** The store is in memory and has no older schema to migrate. */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            allowWritesOnUiThread = allow;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            allowQueriesOnUiThread = allow;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            List<Object> all = new ArrayList<>();
            all.add(baseModule);
            if (additionalModules != null) all.addAll(Arrays.asList(additionalModules));
            for (Object m : all)
                if (m == null || !m.getClass().isAnnotationPresent(RealmModule.class))
                    throw new IllegalArgumentException(m + " is not a @RealmModule.");
            modules.addAll(all);
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
