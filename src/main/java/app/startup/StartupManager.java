/*
 * Creates components named in a metadata Bundle and caches what each one's create method returns.
 * initializeFromBundle registers every key whose value equals the androidx_startup string and
 * whose class is an Initializer, then hands each registered class to initializeComponent. That
 * method builds the class through its no-argument constructor and initializes its dependencies
 * first by recursing. It then calls create with the application context and stores the result in
 * mInstances, so a class already stored is returned instead of built again. A set of classes on
 * the current recursion path detects dependency cycles, and getInstance supplies one shared
 * manager.
 */
package app.startup;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import androidx.tracing.Trace;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates the components registered in the metadata bundle, initializing each component's
 * dependencies first and caching the created instances.
 */
public final class StartupManager {

    /**
     * Volatile so a thread that sees this non-null in the unlocked check of getInstance also sees
     * the fields the constructor set.
     */
    public static volatile StartupManager sInstance;
    public static final Object sLock = new Object();

    public final Context mAppContext;
    public final HashSet<Class<? extends Initializer>> mRegisteredClasses;
    /**
     * Keyed by Initializer class and holding each create result, this map is both the cache and
     * the done-set for dependency walks.
     */
    public final HashMap<Class<?>, Object> mInstances;

    public StartupManager(Context context) {
        mAppContext = context.getApplicationContext();
        mRegisteredClasses = new HashSet<>();
        mInstances = new HashMap<>();
    }

    /**
     * Only the first call's context is used; later calls get the same manager whatever context
     * they pass.
     */
    public static StartupManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new StartupManager(context);
                }
            }
        }
        return sInstance;
    }

    public final void initializeFromBundle(Bundle bundleFromMetadata) {
        String startupEntryName = mAppContext.getString(R.string.androidx_startup);
        if (bundleFromMetadata != null) {
            for (String key : bundleFromMetadata.keySet()) {
                // getString with a null default yields null for a missing key, so equals fails and
                // that key is skipped.
                if (startupEntryName.equals(bundleFromMetadata.getString(key, null))) {
                    Class<?> clazz;
                    try {
                        clazz = Class.forName(key);
                        // Classes that are not Initializer subtypes are skipped
                        // silently.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer> component = (Class<? extends Initializer>) clazz;
                            mRegisteredClasses.add(component);
                        }
                    } catch (ClassNotFoundException e) {
                        throw new StartupException(e);
                    }
                }
            }

            // A registered class that was already built as another's dependency comes back from
            // mInstances when this loop reaches it.
            HashSet<Class<?>> initializing = new HashSet<>();
            for (Class<? extends Initializer> component : mRegisteredClasses) {
                initializeComponent(component, initializing);
            }
        }
    }

    /**
     * Any throwable during construction, dependency setup or create, including a nested cycle
     * error, is wrapped in StartupException. Take A depending on B and B depending on A: A enters
     * initializing, then B enters, and B's recursion on A finds A in the set and throws. That
     * error is wrapped once by B's catch and again by A's.
     */
    public final Object initializeComponent(Class<? extends Initializer> component,
            HashSet<Class<?>> initializing) {
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". "
                        + "Cycle detected.");
            }
            Object result;
            if (!mInstances.containsKey(component)) {
                initializing.add(component);
                try {
                    Constructor<? extends Initializer> constructor = component.getDeclaredConstructor();
                    Initializer provider = constructor.newInstance();
                    List<Class<? extends Initializer>> deps = provider.dependencies();
                    if (!deps.isEmpty()) {
                        for (Class<? extends Initializer> dep : deps) {
                            if (!mInstances.containsKey(dep)) {
                                initializeComponent(dep, initializing);
                            }
                        }
                    }
                    result = provider.create(mAppContext);
                    // Removed only after create returns, so the class counts as in progress while
                    // its dependencies run.
                    initializing.remove(component);
                    mInstances.put(component, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = mInstances.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
