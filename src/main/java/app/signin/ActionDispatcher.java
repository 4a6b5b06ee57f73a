package app.signin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.ParcelFileDescriptor;

import app.device.InstalledAppsProvider;
import app.di.AppModule;
import app.lists.ItemRenderer;
import app.net.FennevoVpnEngine;
import app.preferences.NotificationHistoryItem;
import app.support.ListIndexAccessor;
import app.tasks.ErrorTask;
import app.tasks.TaskRunner;
import app.vpn.di.MultiLambda;

import c3.j;

import credentials.GetCredentialBaseException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.FennevoApplication;

/**
 * One-argument callback whose body and captured value depend on kind. captured must have the type
 * that kind casts it to.
 */
public final class ActionDispatcher implements Function1 {
    /** Selects which one-argument body {@link #invoke} runs. */
    public final int kind;
    public final Object captured;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.captured;
        switch (this.kind) {
            case 0:
                j.e("e", (GetCredentialBaseException) p0);
                CredentialController credentialController = (CredentialController) obj;
                // The exception is handed to the controller's executor rather than processed on
                // the calling thread.
                credentialController.executor().execute(new ResultRunnable(credentialController, (GetCredentialBaseException) p0, 0));
                return unit;
            case 1:
                return KoinExtKt.c((Context) obj, (org.koin.core.module.Module) p0);
            case 2:
                // The identity check keeps a collection that contains itself from recursing
                // endlessly while being printed.
                return p0 == ((P2.a_2) obj) ? "(this Collection)" : String.valueOf(p0);
            case 3:
                Map.Entry entry = (Map.Entry) p0;
                j.e("it", entry);
                P2.g_2 mapHolder = (P2.g_2) obj;
                mapHolder.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Same guard for maps: a key or value that is the map itself prints as "(this
                // Map)". An entry from k to v prints as "k=v".
                StringBuilder append = sb.append(key == mapHolder ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return append.append(value == mapHolder ? "(this Map)" : String.valueOf(value)).toString();
            case 4:
                String str = (String) p0;
                j.e("url", str);
                int i = MainActivity.defaultCode;
                ((MainActivity) obj).openExternalLink(str);
                return unit;
            case 5:
                NotificationHistoryItem notificationHistoryItem = (NotificationHistoryItem) p0;
                j.e("item", notificationHistoryItem);
                // True only for items whose accountId equals the captured id.
                return Boolean.valueOf(j.a(notificationHistoryItem.accountId, (String) obj));
            case 6:
                B.i_2 lazyListScope = (B.i_2) p0;
                j.e("$this$LazyColumn", lazyListScope);
                MultiLambda multiLambda = new MultiLambda(3);
                List list = (List) obj;
                int size = list.size();
                ItemRenderer itemRenderer = new ItemRenderer(multiLambda, 29, list);
                ListIndexAccessor listIndexAccessor = new ListIndexAccessor(0, list);
                B.h_2 itemContent = new B.h_2(2, list);
                lazyListScope.e0(size, itemRenderer, listIndexAccessor, new Y.a_2(-632812321, itemContent, true));
                return unit;
            case 7:
                KoinApplication koinApplication = (KoinApplication) p0;
                int i2 = FennevoApplication.DEFAULT_VALUE;
                j.e("$this$startKoin", koinApplication);
                KoinExtKt.androidContext(koinApplication, (FennevoApplication) obj);
                koinApplication.modules(AppModule.MODULE);
                return unit;
            case 8:
                FennevoVpnEngine fennevoVpnEngine2 = (FennevoVpnEngine) obj;
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) p0;
                j.e("descriptor", parcelFileDescriptor);
                // The previous descriptor is closed before being replaced so it is not left open.
                // A failure while closing goes to E3.d_2.y and does not stop the new descriptor
                // from being stored.
                try {
                    ParcelFileDescriptor parcelFileDescriptor2 = fennevoVpnEngine2.tunDescriptor;
                    if (parcelFileDescriptor2 != null) {
                        parcelFileDescriptor2.close();
                    }
                } catch (Throwable th) {
                    E3.d_2.y(th);
                }
                fennevoVpnEngine2.tunDescriptor = parcelFileDescriptor;
                return unit;
            case 9:
                ApplicationInfo applicationInfo = (ApplicationInfo) p0;
                j.e("it", applicationInfo);
                // Leaves out the app's own package.
                return Boolean.valueOf(!j.a(applicationInfo.packageName, ((InstalledAppsProvider) obj).ownPackage));
            case 10:
                int intValue = ((Integer) p0).intValue();
                V.m_2 matchHolder = (V.m_2) obj;
                k3.g_2 matchInfo = (k3.g_2) matchHolder.f;
                Matcher matcher = matchInfo.a_3;
                h3.d_2 range = a.a_2.c0(matcher.start(intValue), matcher.end(intValue));
                // A negative e returns null for this group index, and no group text is read.
                if (range.e < 0) {
                    return null;
                }
                String group = matchInfo.a_3.group(intValue);
                j.d("group(...)", group);
                return new k3.f_2(group, range);
            case 11:
                NotificationHistoryItem notificationHistoryItem2 = (NotificationHistoryItem) p0;
                j.e("item", notificationHistoryItem2);
                // True only the first time an id is seen. Each call also records the id in the
                // captured set, so the set keeps growing across calls.
                return Boolean.valueOf(((LinkedHashSet) obj).add(notificationHistoryItem2.id));
            default:
                j.e("e", (GetCredentialBaseException) p0);
                TaskRunner taskRunner = (TaskRunner) obj;
                // Same hand-off as kind 0, through the TaskRunner's executor.
                taskRunner.executor().execute(new ErrorTask(taskRunner, (GetCredentialBaseException) p0, 1));
                return unit;
        }
    }
}
