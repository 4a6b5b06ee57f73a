/*
 * Adds or drops one package in the splitTunnelPackages string set of a MutablePreferences. invoke
 * binds a copy to the preferences through create and runs invokeSuspend. That method reads the
 * current set, builds a new one with packageName added when enabled is true or left out when it is
 * false, and stores that new set.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds splitTunnelPackages for one package. The else branch copies the stored set without
 * packageName and keeps the stored iteration order.
 */
public final class SplitTunnelPackageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * true adds packageName, false removes it.
     */
    public final boolean enabled;
    public final String packageName;

    public SplitTunnelPackageUpdater(boolean enabled, String packageName, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplitTunnelPackageUpdater updater = new SplitTunnelPackageUpdater(this.enabled, this.packageName, continuation);
        updater.result = obj;
        return updater;
    }


    /**
     * The MutablePreferences bound by create.
     */
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplitTunnelPackageUpdater) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        Preferences.Key key = UserPreferences.splitTunnelPackages;
        // Read once before the branch, so both branches start from the same stored contents.
        Set set = (Set) prefs.get(key);
        // A missing key falls back to an empty set, so neither branch below ever works on null.
        if (set == null) {
            set = SetsKt.emptySet();
        }
        Collection packages;
        if (this.enabled) {
            // plus returns a new set with packageName appended, or with the same contents if it is
            // already there. For example, {a, b} plus c gives {a, b, c}.
            packages = SetsKt.plus(set, this.packageName);
        } else {
            // copy the set without the first entry equal to packageName
            Collection destination = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
            // removed limits removal to the first element that matches; any later match is copied as
            // usual.
            boolean removed = false;
            for (Object element : set) {
                boolean add = true;
                // A set holds each value once, so at most one element can match. For example, {a,
                // b} with packageName a becomes {b}, and packageName c leaves {a, b}.
                if (!removed && Intrinsics.areEqual(element, this.packageName)) {
                    removed = true;
                    add = false;
                }
                if (add) {
                    destination.add(element);
                }
            }
            packages = destination;
        }
        // The rebuilt collection is handed over even when no element matched packageName.
        prefs.set(key, packages);
        return Unit.INSTANCE;
    }
}
