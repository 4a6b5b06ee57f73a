/*
 * Implements a one-argument function whose body is chosen by kind: kinds 0 to 11 each have a case,
 * and any other value runs the default. Each body casts the captured object and the argument p0 to
 * the types that kind expects. Some bodies return Unit after acting: handing a credential error to
 * a controller's executor, building a Koin context definition, opening a link, filling a lazy
 * column, starting Koin, or swapping a tunnel descriptor. Others compute a value: element and
 * map-entry strings, Boolean predicates over notification items and installed apps, and regex
 * group lookup.
 */
package app.signin;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.ParcelFileDescriptor;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;

import app.device.InstalledAppsProvider;
import app.di.AppModule;
import app.lists.ItemContent;
import app.lists.ItemKey;
import app.net.FennevoVpnEngine;
import app.preferences.NotificationHistoryItem;
import app.support.ListIndexAccessor;
import app.vpn.di.MultiLambda;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.MatchGroupCollection;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.FennevoApplication;

public final class ActionDispatcher implements Function1 {
    /** Selects which one-argument body {@link #invoke} runs. */
    public final int kind;
    /**
     * The object the selected body closes over; its expected type depends on kind, and a mismatch
     * fails with ClassCastException at the cast inside invoke.
     */
    public final Object captured;

    /**
     * Both values are stored as given; nothing here checks that captured has the type the chosen
     * kind casts it to.
     */
    public ActionDispatcher(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        // A kind outside 0 to 11 reaches the default body, which casts captured to the
        // begin-sign-in controller.
        switch (this.kind) {
            case 0:
                // Checking the exception for null here makes a null fail on the caller's thread
                // rather than inside the runnable on the executor.
                Intrinsics.checkNotNullParameter((GetCredentialException) p0, "e");
                CredentialProviderGetSignInIntentController credentialController = (CredentialProviderGetSignInIntentController) captured;
                credentialController.getExecutor().execute(new ResultRunnable(credentialController, (GetCredentialException) p0, 0));
                return unit;
            case 1:
                // Body of androidContext's module: an Application is declared as Application and
                // bound to Context, any other context as Context alone.
                Context androidContext = (Context) captured;
                // For an Application the singleton's primary type is Application; for any other
                // Context, such as an activity, it is Context.
                KClass contextType = Reflection.getOrCreateKotlinClass(androidContext instanceof Application ? Application.class : Context.class);
                KoinDefinition contextDefinition = DefinitionBindingKt.bind(new KoinDefinition((org.koin.core.module.Module) p0, new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), contextType, null, (Function2) (scope, parameters) -> androidContext, Kind.Singleton, CollectionsKt.emptyList()))), contextType);
                if (androidContext instanceof Application) {
                    // The second bind adds Context to the same singleton definition, so an
                    // Application resolves under either type.
                    DefinitionBindingKt.bind(contextDefinition, Reflection.getOrCreateKotlinClass(Context.class));
                }
                return unit;
            case 2:
                // An element identical to the collection prints as the placeholder instead of its
                // own string form, which would walk the collection again; other elements use
                // String.valueOf, so null prints as "null".
                return p0 == ((AbstractCollection) captured) ? "(this Collection)" : String.valueOf(p0);
            case 3:
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMap map = (AbstractMap) captured;
                // getClass() only makes a null map fail with NullPointerException before any text
                // is built.
                map.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                StringBuilder append = sb.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                // Example: entry ("a", 1) gives "a=1"; an entry whose key is the map itself gives
                // "(this Map)=1"; the identity check is separate for key and value.
                return append.append(value == map ? "(this Map)" : String.valueOf(value)).toString();
            case 4:
                String url = (String) p0;
                Intrinsics.checkNotNullParameter(url, "url");
                ((MainActivity) captured).openExternalLink(url);
                return unit;
            case 5:
                NotificationHistoryItem historyItem = (NotificationHistoryItem) p0;
                Intrinsics.checkNotNullParameter(historyItem, "item");
                // areEqual is null-safe, so an item whose accountId is null matches only when the
                // captured id is null as well.
                return Boolean.valueOf(Intrinsics.areEqual(historyItem.accountId, (String) captured));
            case 6:
                LazyListScope lazyListScope = (LazyListScope) p0;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                MultiLambda multiLambda = new MultiLambda(3);
                List list = (List) captured;
                // The count is read once here, while the key, content-type and content lambdas all
                // index into the same list object.
                int size = list.size();
                ItemKey itemKey = new ItemKey(multiLambda, 29, list);
                ListIndexAccessor listIndexAccessor = new ListIndexAccessor(0, list);
                ItemContent itemContent = new ItemContent(2, list);
                // The arguments follow items(count, key, contentType, itemContent): ItemKey
                // supplies each index's key, ListIndexAccessor its content type, and the
                // composable wrapping ItemContent draws the row.
                lazyListScope.items(size, itemKey, listIndexAccessor, (Function4) new ComposableLambdaImpl(-632812321, true, itemContent));
                return unit;
            case 7:
                KoinApplication koinApplication = (KoinApplication) p0;
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                // The captured application is registered as the Android context before the module
                // list is loaded, so definitions that call androidContext can find it.
                KoinExtKt.androidContext(koinApplication, (FennevoApplication) captured);
                koinApplication.modules(AppModule.MODULE);
                return unit;
            case 8:
                FennevoVpnEngine engine = (FennevoVpnEngine) captured;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) p0;
                Intrinsics.checkNotNullParameter(descriptor, "descriptor");
                // The previous descriptor is closed before being replaced so it is not left open.
                // A failure while closing goes to ResultKt.createFailure and does not stop the new
                // descriptor from being stored.
                try {
                    // On the first call the field is still null, so only the assignment below
                    // happens.
                    ParcelFileDescriptor previous = engine.tunDescriptor;
                    if (previous != null) {
                        previous.close();
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                engine.tunDescriptor = descriptor;
                return unit;
            case 9:
                ApplicationInfo applicationInfo = (ApplicationInfo) p0;
                Intrinsics.checkNotNullParameter(applicationInfo, "it");
                // Returns false only for the entry whose packageName equals the provider's
                // ownPackage, and true for every other app.
                return Boolean.valueOf(!Intrinsics.areEqual(applicationInfo.packageName, ((InstalledAppsProvider) captured).ownPackage));
            case 10:
                // Unboxing throws NullPointerException if p0 is null.
                int intValue = ((Integer) p0).intValue();
                // A group that did not take part in the match gives null.
                return ((MatchGroupCollection) captured).get(intValue);
            case 11:
                NotificationHistoryItem seenItem = (NotificationHistoryItem) p0;
                Intrinsics.checkNotNullParameter(seenItem, "item");
                // LinkedHashSet.add returns true only the first time an id is seen; for ids a, b,
                // a the results are true, true, false, so the first item for each id passes.
                return Boolean.valueOf(((LinkedHashSet) captured).add(seenItem.id));
            default:
                // Reached for every kind above 11.
                Intrinsics.checkNotNullParameter((GetCredentialException) p0, "e");
                CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) captured;
                // Same hand-off as kind 0, through the begin-sign-in controller's executor.
                controller.getExecutor().execute(new DispatchRunnable(controller, 16, (GetCredentialException) p0));
                return unit;
        }
    }
}
