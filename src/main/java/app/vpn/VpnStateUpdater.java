/*
 * Folds values emitted by several flows into MainViewModel.stateFlow, one instance per flow, with
 * caseIndex choosing how each value is cast and which VpnUiState field it replaces. Every branch
 * reads the current state, builds a copy carrying the new value, and retries compareAndSet until
 * no other writer got in between, so concurrent updates from different collectors are not lost.
 * The connection branch also stores the connected credential id and logs and records errors. After
 * a disconnect or error it resets refresh bookkeeping and launches credential revocation in the
 * view model's scope. The stats branch then calls MainViewModel.applyTrafficUsage and may suspend.
 */
package app.vpn;

import java.util.List;

import app.net.ConnectedEvent;
import app.net.Connecting;
import app.net.Disconnected;
import app.net.Disconnecting;
import app.net.Preparing;
import app.net.ErrorState;
import app.net.KillSwitchStatus;
import app.net.VpnError;
import app.net.VpnState;
import app.net.VpnStats;
import app.preferences.LocalSession;
import app.preferences.LocalTrafficUsage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import ru.fennevo.vpn.core.model.AccountProfile;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.SplitTunnelSettings;
import ru.fennevo.vpn.core.model.VpnProtocol;

public final class VpnStateUpdater implements FlowCollector {
    /**
     * Fixed at construction; values 0 to 9 select a named branch and any other value falls through
     * to the traffic-usage default branch.
     */
    public final int caseIndex;
    /**
     * Owns stateFlow, the scope used for launches, and the fields the connection branch writes.
     */
    public final MainViewModel viewModel;

    public VpnStateUpdater(MainViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    // caseIndex selects which collected flow is folded into the UI state
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast in each branch must match the element type of the flow this instance collects;
        // a mismatched caseIndex throws ClassCastException on the first emit.
        switch (caseIndex) {
            case 0: {
                LocalSession profile = (LocalSession) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                // Returns as soon as compareAndSet installs the copy; a failed swap means the
                // state changed after getValue, so the loop rereads and rebuilds.
                do {
                    Object value = flow.getValue();
                    VpnUiState current = (VpnUiState) value;
                    // In every branch the first trailing int clears exactly the bit whose position
                    // matches the argument carrying the new value: -5 is ~(1<<2), and profile is
                    // the argument at index 2 after current. The second int covers indices 32 and
                    // up; 65535 clears none of them.
                    VpnUiState updated = VpnUiState.copy(current, false, false, profile, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -5, 65535);
                    if (flow.compareAndSet(value, updated)) {
                        return Unit.INSTANCE;
                    }
                } while (true);
            }
            case 1: {
                VpnState event = (VpnState) obj;
                // Computed once outside the loop because the event does not change between
                // retries.
                boolean isConnected = event instanceof ConnectedEvent;
                if (isConnected) {
                    // connectedCredentialId is set before the state update and only for Connected events;
                    // other events leave it unchanged.
                    viewModel.connectedCredentialId = ((ConnectedEvent) event).credentialId;
                }
                MutableStateFlow flow = viewModel.stateFlow;
                Object expected;
                VpnUiState current;
                ConnectionState state;
                boolean inProgress;
                UiNotice notice;
                boolean isError;
                // notice lands at index 18 (-262145 clears bit 18), while state and inProgress sit
                // at 42 and 47 (31743 clears bits 10 and 15 of the second word, i.e. 42 and 47).
                do {
                    Object value;
                    expected = value = flow.getValue();
                    current = (VpnUiState) value;
                    // Preparing and Connecting both map to Connecting. Any other VpnState
                    // subtype throws NoWhenBranchMatchedException.
                    if (Intrinsics.areEqual(event, Disconnected.INSTANCE)) {
                        state = ConnectionState.Disconnected;
                    } else if (!Intrinsics.areEqual(event, Preparing.INSTANCE) && !Intrinsics.areEqual(event, Connecting.INSTANCE)) {
                        if (Intrinsics.areEqual(event, Disconnecting.INSTANCE)) {
                            state = ConnectionState.Disconnecting;
                        } else if (isConnected) {
                            state = ConnectionState.Connected;
                        } else {
                            if (!(event instanceof ErrorState)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            state = ConnectionState.Error;
                        }
                    } else {
                        state = ConnectionState.Connecting;
                    }
                    // Example: Disconnecting gives state Disconnecting with inProgress true, and
                    // an ErrorState gives Error with inProgress false and a fresh notice.
                    inProgress = event instanceof Preparing || event instanceof Connecting || event instanceof Disconnecting;
                    isError = event instanceof ErrorState;
                    // logEvent and recordError sit inside the retry loop, so a lost compareAndSet
                    // runs them again.
                    if (isError) {
                        ErrorState errorState = (ErrorState) event;
                        // The log tag is "vpn_error:" followed by the simple class name of the
                        // wrapped VpnError.
                        viewModel.logEvent("vpn_error:".concat(errorState.error.getClass().getSimpleName()));
                        VpnError vpnError = errorState.error;
                        viewModel.recordError(VpnStateMappingsKt.vpnErrorToState(vpnError));
                        // vpnErrorToState is called twice here, once for recordError and once for
                        // the notice that goes into the state.
                        notice = VpnStateMappingsKt.vpnErrorToState(vpnError);
                    } else {
                        // Non-error events keep whatever notice the current state already holds.
                        notice = current.notice;
                    }
                } while (!flow.compareAndSet(expected, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, notice, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, state, null, null, 0L, null, inProgress, -262145, 31743)));
                // These side effects run once, after the swap succeeds, and only for Disconnected
                // or an error.
                if ((event instanceof Disconnected) || isError) {
                    viewModel.lastRefreshMillis = 0L;
                    viewModel.announcementsEnabled = false;
                    // launch returns at once, so emit does not wait for revocation; the job
                    // belongs to viewModel.scope and is cancelled with it.
                    BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RevokeCredentialsAfterStop(viewModel, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                VpnStats stats = (VpnStats) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // stats goes to index 43, matching bit 11 cleared in 63487 (43 − 32).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, stats, null, 0L, null, false, -1, 63487)));
                // Uses the collector's own continuation, so if applyTrafficUsage suspends, the
                // suspension marker is returned and collection suspends with it; otherwise the
                // branch returns Unit.
                Object result = MainViewModel.applyTrafficUsage(viewModel, stats, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                KillSwitchStatus status = (KillSwitchStatus) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // status goes to index 46, matching bit 14 cleared in 49151.
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, status, false, -1, 49151)));
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // text goes to index 10; -1025 is ~(1<<10).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, text, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -1025, 65535)));
                return Unit.INSTANCE;
            }
            case 5: {
                VpnProtocol protocol = (VpnProtocol) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // protocol goes to index 11; -2049 is ~(1<<11).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, protocol, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -2049, 65535)));
                return Unit.INSTANCE;
            }
            case 6: {
                String language = (String) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // The raw language string is passed through pickLanguage before storage at
                    // index 15; -32769 is ~(1<<15).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, VpnStateMappingsKt.pickLanguage(language), false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -32769, 65535)));
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // list goes to index 25; -33554433 is ~(1<<25).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, list, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -33554433, 65535)));
                return Unit.INSTANCE;
            }
            case 8: {
                SplitTunnelSettings settings = (SplitTunnelSettings) obj;
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    // settings goes to index 12; -4097 is ~(1<<12).
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, settings, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -4097, 65535)));
                return Unit.INSTANCE;
            }
            case 9: {
                // Unboxing throws NullPointerException if a null Boolean is emitted.
                boolean enabled = ((Boolean) obj).booleanValue();
                MutableStateFlow flow = viewModel.stateFlow;
                VpnUiState current;
                do {
                    current = (VpnUiState) flow.getValue();
                } while (!flow.compareAndSet(current, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, enabled, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -65537, 65535)));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every caseIndex outside 0 to 9.
                LocalTrafficUsage usage = (LocalTrafficUsage) obj;
                // label and account are read again on each retry, from the value compareAndSet
                // finally matches.
                VpnUiState snapshot = (VpnUiState) viewModel.stateFlow.getValue();
                String label = VpnStateMappingsKt.trafficResetLabel(snapshot.subscription);
                MutableStateFlow flow;
                Object expected;
                VpnUiState current;
                AccountProfile account;
                // label goes to index 44 and the resolved limit to index 45, matching bits 12 and
                // 13 cleared in 53247.
                do {
                    flow = viewModel.stateFlow;
                    expected = flow.getValue();
                    current = (VpnUiState) expected;
                    label = VpnStateMappingsKt.trafficResetLabel(current.subscription);
                    // When no account is set, resolveTrafficLimit receives a null id.
                    account = current.account;
                } while (!flow.compareAndSet(expected, VpnUiState.copy(current, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, label, VpnStateMappingsKt.resolveTrafficLimit(usage, account != null ? account.getId() : null, label, VpnStateMappingsKt.trafficResetLabel(null)), null, false, -1, 53247)));
                return Unit.INSTANCE;
            }
        }
    }
}
