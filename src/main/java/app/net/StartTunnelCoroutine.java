/*
 * A coroutine body that starts the tunnel for one VpnTunnelConfig and returns the helper's
 * StartResult. It first probes whether the libbox classes can be reached; if the probe succeeds
 * the helper starts with no descriptor, otherwise the code builds and establishes an Android VPN
 * interface itself, stores the descriptor on the service and hands it to the helper. create copies
 * the captured service and config into a new instance per launch, and invoke returns whatever the
 * body yields.
 */
package app.net;

import android.net.Network;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.PlatformInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.core.vpn.FennevoVpnService;

public final class StartTunnelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FennevoVpnService service;
    public final VpnTunnelConfig config;

    public StartTunnelCoroutine(FennevoVpnService service, VpnTunnelConfig config, Continuation completion) {
        super(2, completion);
        this.service = service;
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartTunnelCoroutine(this.service, this.config, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartTunnelCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FennevoVpnService service = this.service;
        // getClass forces a null check, so a null helper throws NullPointerException here before
        // any other work starts.
        service.getHelper().getClass();
        // Checks whether the libbox platform classes can be loaded
        Object probe;
        try {
            // Any Throwable raised while reading these is turned into a Result failure instead of
            // propagating, so the probe only chooses a branch.
            int clashMode = Libbox.CommandClashMode;
            probe = PlatformInterface.class;
        } catch (Throwable t) {
            probe = ResultKt.createFailure(t);
        }
        boolean failed = probe instanceof Result.Failure;
        VpnTunnelConfig config = this.config;
        StartResult startResult;
        if (!failed) {
            startResult = service.getHelper().start(config, null);
        } else {
            // The interface gets a session name formatted with the node code, the config's MTU
            // (1400 for every VpnTunnelConfig) and one /32 address.
            VpnService.Builder builder = service.new Builder().setSession(service.getString(R.string.vpn_session_name, config.nodeCode)).setMtu(config.mtu)
                    .addAddress("10.42.0.2", 32);
            Intrinsics.checkNotNullExpressionValue(builder, "addAddress(...)");
            // setMetered exists only from API 29 onward, so older releases keep the platform
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setMetered(false);
            }
            Network[] networks = service.getUnderlyingNetworks();
            // An empty array is not passed on, leaving the builder's underlying-network setting
            // untouched.
            if (networks.length != 0) {
                builder.setUnderlyingNetworks(networks);
            }
            service.applySplitTunnel(builder, config.splitTunnelSettings);
            // establish returns null when the app is not prepared as the VPN or the interface
            // cannot be created; that becomes an exception, so no StartResult is returned.
            ParcelFileDescriptor descriptor = builder.establish();
            if (descriptor == null) {
                throw new IllegalStateException("Android did not establish VPN interface");
            }
            // The descriptor is stored on the service before the helper gets it, so the service
            // still holds the interface if start throws.
            service.updateUnderlyingNetworks();
            service.tunnelDescriptor = descriptor;
            startResult = service.getHelper().start(config, descriptor);
        }
        return startResult;
    }
}
