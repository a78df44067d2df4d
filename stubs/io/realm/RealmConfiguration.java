// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm is not served for the JVM). The
// path only names the in-memory store; no file is written. Each module's generated mediator
// (io.realm.<ModuleName>Mediator) is loaded when present; classes no mediator covers are stored
// by their fields.
package io.realm;

import android.content.Context;

import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {
    private final String canonicalPath;
    private final String realmFileName;
    private final boolean deleteRealmIfMigrationNeeded;
    private final List<RealmProxyMediator> mediators;

    RealmConfiguration(String canonicalPath, String realmFileName, boolean deleteRealmIfMigrationNeeded,
                       List<RealmProxyMediator> mediators) {
        this.canonicalPath = canonicalPath;
        this.realmFileName = realmFileName;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
        this.mediators = mediators;
    }

    public String getPath() {
        return canonicalPath;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    List<RealmProxyMediator> getMediators() {
        return mediators;
    }

    /** The mediator whose module holds clazz, or null. */
    RealmProxyMediator mediatorFor(Class<?> clazz) {
        for (RealmProxyMediator mediator : mediators) {
            if (mediator.getModelClasses().contains(clazz)) {
                return mediator;
            }
        }
        return null;
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        public boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            this(BaseRealm.applicationContext);
        }

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = context.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            Collections.addAll(modules, additionalModules);
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            List<RealmProxyMediator> mediators = new ArrayList<>();
            for (Object module : modules) {
                if (module == null) {
                    continue;
                }
                try {
                    // A module without a generated mediator is skipped here, while Realm throws
                    // RealmException when it cannot find the mediator class.
                    Class<?> mediator = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator");
                    mediators.add((RealmProxyMediator) mediator.getDeclaredConstructor().newInstance());
                } catch (ClassNotFoundException e) {
                    // no generated mediator: the module's classes are stored by their fields
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create the mediator of " + module.getClass(), e);
                }
            }
            // This is the absolute path, whereas Realm stores the canonical path of the file.
            String path = new File(directory, fileName).getAbsolutePath();
            return new RealmConfiguration(path, fileName, deleteRealmIfMigrationNeeded, mediators);
        }
    }
}
