package ru.fennevo.vpn;

import android.app.Application;

import app.net.VpnConnector;

import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

import kotlin.jvm.internal.Reflection;

import app.signin.ActionDispatcher;

public final class FennevoApplication extends Application {
    /** The stability marker the Compose compiler gives each class. */
    public static final int $stable = 8;

    @Override
    public final void onCreate() {
        super.onCreate();
        KoinApplication app = DefaultContextExtKt.startKoin(new ActionDispatcher(7, this));
        // The connector is stored in a static field at process start, so it is set before any
        // later code reads FennevoVpnService.connector.
        FennevoVpnService.connector = (VpnConnector) app.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(VpnConnector.class), null, null);
    }

    @Override
    public void onTerminate() {
        // Koin's context is process-wide; it ends with the application (Robolectric terminates the
        // application after each test and starts a new one for the next).
        DefaultContextExtKt.stopKoin();
        super.onTerminate();
    }
}
