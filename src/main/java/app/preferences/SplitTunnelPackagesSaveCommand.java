/*
 * Runs as the body of a MutablePreferences edit that replaces the split-tunnel package set. invoke
 * hands the preferences to create, which builds a fresh instance around the same entries and
 * stores the preferences in result. invokeSuspend then reads result back, cleans the entries and
 * writes them under UserPreferences.splitTunnelPackages. Nothing in the body suspends, so one call
 * finishes the whole edit and returns Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Normalises the given entries before pairing them with splitTunnelPackages: each entry is
 * trimmed, then blank ones are dropped.
 */
public final class SplitTunnelPackagesSaveCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only read, never changed. Every element must be a String, and each new instance made by
     * create shares this same set.
     */
    public final Set entries;

    public SplitTunnelPackagesSaveCommand(Set entries, Continuation continuation) {
        super(2, continuation);
        this.entries = entries;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SplitTunnelPackagesSaveCommand command = new SplitTunnelPackagesSaveCommand(this.entries, continuation);
        command.result = obj;
        return command;
    }


    /**
     * create sets this and invokeSuspend reads it, so invokeSuspend depends on create having run
     * first.
     */
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplitTunnelPackagesSaveCommand) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MutablePreferences prefs = (MutablePreferences) this.result;
        // The list built next is presized to the set's size, because every entry yields exactly
        // one trimmed string.
        Iterable iterable = (Iterable) this.entries;
        // Every entry is cast to String, so a non-String element throws ClassCastException. For
        // example, "  com.app " becomes "com.app".
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj2 : iterable) {
            collection.add(StringsKt.trim((String) obj2).toString());
        }
        Collection arrayList = new ArrayList();
        for (Object next2 : (Iterable) collection) {
            // After trim, blank and empty mean the same thing. An entry of only spaces ends up
            // here as "" and is skipped.
            if (!StringsKt.isBlank((String) next2)) {
                arrayList.add(next2);
            }
        }
        // Entries that differ only in surrounding spaces, such as " a" and "a ", are both "a" at
        // this point.
        Set arrayListNew = CollectionsKt.toSet(arrayList);
        // set replaces the old value, so names left out here are removed from storage. Empty or
        // all-blank input stores an empty set, not a missing key.
        prefs.set(UserPreferences.splitTunnelPackages, arrayListNew);

        return Unit.INSTANCE;
    }
}
