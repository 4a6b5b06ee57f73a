package app.preferences;

import app.ui.compose.VpnComposables;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Rebuilds splitTunnelPackages for one package. The else branch copies the stored set without
 * packageName and keeps the stored iteration order.
 */
public final class ExcludedAppsUpdater extends SuspendLambda implements Function2 {
    public final boolean exclude;
    public final String packageName;

    public ExcludedAppsUpdater(boolean z, String str, Continuation continuation) {
        super(2, continuation);
        this.exclude = z;
        this.packageName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExcludedAppsUpdater excludedAppsUpdater = new ExcludedAppsUpdater(this.exclude, this.packageName, continuation);
        excludedAppsUpdater.result = obj;
        return excludedAppsUpdater;
    }


    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExcludedAppsUpdater) create((J1.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        VpnComposables.throwIfFailure($result);
        J1.b_2 prefs = (J1.b_2) this.result;
        J1.d_2 key = UserPreferences.splitTunnelPackages;
        Set set = (Set) prefs.c(key);
        // A missing key falls back to P2.x_2.e, so neither branch below ever works on null.
        if (set == null) {
            set = P2.x_2.e;
        }
        Set set2 = set;
        boolean exclude = this.exclude;
        String packageName = this.packageName;
        Collection minusElement;
        if (exclude) {
            minusElement = P2.D_2.d0(set2, packageName);
        } else {
            // copy the set without the first entry equal to packageName
            Collection destination = new LinkedHashSet(P2.y_2.K(set2.size()));
            // z limits removal to the first element that matches; any later match is copied as
            // usual.
            boolean z = false;
            for (Object element : set2) {
                boolean add = true;
                if (!z && c3.j.a(element, packageName)) {
                    z = true;
                    add = false;
                }
                if (add) {
                    destination.add(element);
                }
            }
            minusElement = destination;
        }
        // The rebuilt collection is handed over even when no element matched packageName.
        prefs.f(key, minusElement);
        return Unit.INSTANCE;
    }
}
