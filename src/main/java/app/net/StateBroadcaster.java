/*
 * A flow collector that turns each emitted value into a broadcast sent from the VPN service. The
 * kind fixed at construction decides how the value is cast and which intent action is used; both
 * intents are addressed to the service's own package. emit never suspends and returns Unit after
 * sending.
 */
package app.net;

import android.content.Context;
import android.content.Intent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import ru.fennevo.vpn.core.vpn.FennevoVpnService;

// kind 0 broadcasts state changes, any other kind broadcasts traffic stats.
public final class StateBroadcaster implements FlowCollector {
    public final int kind;
    public final FennevoVpnService service;

    public StateBroadcaster(FennevoVpnService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (this.kind) {
            case 0:
                {
                    // The cast assumes the collected flow carries VpnState; any other value throws
                    // ClassCastException.
                    VpnState state = (VpnState) value;
                    Context context = this.service;
                    String packageName = context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // setPackage limits delivery to receivers in this same app package.
                    Intent intent = new Intent("ru.fennevo.vpn.core.vpn.action.STATE_CHANGED").setPackage(packageName);
                    String stateName;
                    // Singleton states are matched by equality and data-carrying states by type; a
                    // VpnState of any other kind throws NoWhenBranchMatchedException and nothing
                    // is broadcast.
                    if (Intrinsics.areEqual(state, Disconnected.INSTANCE)) {
                        stateName = "disconnected";
                    } else if (Intrinsics.areEqual(state, Preparing.INSTANCE)) {
                        stateName = "preparing";
                    } else if (Intrinsics.areEqual(state, Connecting.INSTANCE)) {
                        stateName = "connecting";
                    } else if (state instanceof ConnectedEvent) {
                        stateName = "connected";
                    } else if (Intrinsics.areEqual(state, Disconnecting.INSTANCE)) {
                        stateName = "disconnecting";
                    } else {
                        if (!(state instanceof ErrorState)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        stateName = "error";
                    }
                    Intent stateIntent = intent.putExtra("state", stateName);
                    Intrinsics.checkNotNullExpressionValue(stateIntent, "putExtra(...)");
                    // Only connected and error states carry extra fields: a ConnectedEvent adds
                    // its credential id, node code and name and its elapsed-time start, while for
                    // example a disconnecting state sends just the name "disconnecting".
                    if (state instanceof ConnectedEvent) {
                        ConnectedEvent event = (ConnectedEvent) state;
                        stateIntent.putExtra("credential_id", event.credentialId);
                        stateIntent.putExtra("node_code", event.nodeCode);
                        stateIntent.putExtra("node_name", event.nodeName);
                        stateIntent.putExtra("started_at", event.startedAtElapsedMs);
                    } else if (state instanceof ErrorState) {
                        VpnError error = ((ErrorState) state).error;
                        String errorName;
                        // Each of the four known errors maps to a fixed snake_case name; any other
                        // VpnError throws, so a new error type needs its own branch here.
                        if (Intrinsics.areEqual(error, PermissionRequired.INSTANCE)) {
                            errorName = "permission_required";
                        } else if (Intrinsics.areEqual(error, MissingConfig.INSTANCE)) {
                            errorName = "missing_config";
                        } else if (Intrinsics.areEqual(error, TunnelStartFailed.INSTANCE)) {
                            errorName = "tunnel_start_failed";
                        } else {
                            if (!Intrinsics.areEqual(error, ServiceUnavailable.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            errorName = "service_unavailable";
                        }
                        stateIntent.putExtra("error", errorName);
                    }
                    // sendBroadcast queues the intent and returns, so emit does not wait for
                    // receivers to run.
                    context.sendBroadcast(stateIntent);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In this branch the value must be VpnStats; all five counters go out as long
                    // extras, matching their field types.
                    VpnStats stats = (VpnStats) value;
                    Context context = this.service;
                    String packageName = context.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Intent intent = new Intent("ru.fennevo.vpn.core.vpn.action.STATS_CHANGED").setPackage(packageName)
                            .putExtra("rx_bytes", stats.rxBytes).putExtra("tx_bytes", stats.txBytes).putExtra("duration_seconds", stats.durationSeconds)
                            .putExtra("rx_bytes_per_second", stats.rxBytesPerSecond).putExtra("tx_bytes_per_second", stats.txBytesPerSecond);
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    context.sendBroadcast(intent);
                    return Unit.INSTANCE;
                }
        }
    }
}
