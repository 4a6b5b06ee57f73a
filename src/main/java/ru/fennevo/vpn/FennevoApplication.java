package ru.fennevo.vpn;

import android.app.Application;

import app.net.VpnConnector;

import java.util.List;

import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

import runtime.ClassReferences;

import app.signin.ActionDispatcher;

public final class FennevoApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        KoinApplication app = DefaultContextExtKt.startKoin(new ActionDispatcher(7, this));
        List entries = FennevoVpnService.entries;
        // The connector is stored in a static field at process start, so it is set before any
        // later code reads FennevoVpnService.connector.
        FennevoVpnService.connector = (VpnConnector) app.getKoin().getScopeRegistry().getRootScope()
                .get(ClassReferences.kotlinClass(VpnConnector.class), null, null);
    }
}
