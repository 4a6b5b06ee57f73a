package app.ui.focus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.support.VpnStartRequest;
import app.vpn.AcceptDisclosureContinuation;
import app.vpn.AccountSyncer;
import app.vpn.AlertProcessor;
import app.vpn.CloseSupportTicketContinuation;
import app.vpn.ConfigLoadContinuation;
import app.vpn.DeleteAccountContinuation;
import app.vpn.LogoutFlow;
import app.vpn.NoticeProcessor;
import app.vpn.PendingActionSender;
import app.vpn.PendingCodeConsumer;
import app.vpn.StopTunnel;
import app.vpn.SubmitDiagnosticsCoroutine;
import app.vpn.VpnUiState;
import base.UnitValue;
import capture.ContentCaptureImportance;
import capture.ContentCaptureSessionLookup;
import capture.ContentCaptureSessionWrapper;
import collection.OpenHashSet;
import compat.PermissionCompat;
import coroutines.CoroutineLauncher;
import errors.Failures;
import flow.ObservableState;
import focus.FocusEventNode;
import focus.FocusEvents;
import focus.FocusInvalidator;
import focus.FocusPropertiesNode;
import focus.FocusStatus;
import focus.FocusTarget;
import function.NoArgFunction;
import modifier.ChainNode;
import navigation.BackHandler;
import node.Delegator;
import node.NodeTraversal;
import reference.BoundCallable;
import vector.NodeVector;
import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ConnectionState;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;

/**
 * A zero-argument action whose behavior is chosen by kind. The receiver is cast to the type its
 * branch expects, so a kind paired with the wrong receiver throws ClassCastException.
 */
public final class ActionRunner extends BoundCallable implements NoArgFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 26 takes the default branch.
     */
    public final int kind;

    /**
     * kind is kept only here and is not passed to the superclass.
     */
    public ActionRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Inactive is the fallback state for focus events and also the state the default branch
        // compares against.
        FocusStatus state = FocusStatus.Inactive;
        // Action branches return this unit value; kinds 0 and 2 return their own results.
        UnitValue unit = UnitValue.INSTANCE;
        Object callback = this.receiver;
        switch (this.kind) {
            case 0:
                View view = (View) callback;
                // The importance flag is set only on API 30 and above.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureImportance.set(view, 1);
                }
                // The result is null below API 29, or when the view has no session.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentCaptureSession session = ContentCaptureSessionLookup.find(view);
                    return session != null ? new ContentCaptureSessionWrapper(session, view) : null;
                }
                return null;
            case 1:
                HostView hostView = (HostView) callback;
                // Focus is cleared only when the view or one of its descendants holds it.
                if (hostView.isFocused() == true || hostView.hasFocus() == true) {
                    hostView.clearFocus();
                }
                return unit;
            case 2:
                return ((HostView) callback).fetchFocusRect();
            case 3:
                AccountSyncer syncer = (AccountSyncer) callback;
                // The launched work runs in the syncer's scope, and its outcome is not observed
                // here.
                CoroutineLauncher.launch(syncer.scope, null, null, new ConfigLoadContinuation(syncer, null), 3);
                return unit;
            case 4:
                ObservableState forceUpdateFlow = ((AccountSyncer) callback).stateFlow;
                Object forceUpdateValue = forceUpdateFlow.getValue();
                ForceUpdateDecision forceUpdateDecision = ((VpnUiState) forceUpdateValue).forceUpdateDecision;
                // When there is no decision, 0 is stored as the latest version code.
                int latestVersionCode = forceUpdateDecision != null ? forceUpdateDecision.getLatestVersionCode() : 0;
                // Retries with a fresh snapshot until no concurrent update lands between the read
                // and the write.
                while (!forceUpdateFlow.compareAndSet(forceUpdateValue, VpnUiState.copy((VpnUiState) forceUpdateValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, latestVersionCode, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -134217729, 65535))) {
                    forceUpdateValue = forceUpdateFlow.getValue();
                }
                return unit;
            case 5:
                MainActivity activity = (MainActivity) callback;
                int stability = MainActivity.stability;
                activity.onPrimaryActionClick();
                return unit;
            case 6:
                MainActivity activity2 = (MainActivity) callback;
                int stability2 = MainActivity.stability;
                // Support mail opens through ACTION_SENDTO with a fixed subject.
                Uri uri = Uri.parse("mailto:support@vpn-service.example").buildUpon().appendQueryParameter("subject", "VPN support").build();
                try {
                    activity2.startActivity(new Intent("android.intent.action.SENDTO", uri));
                    return unit;
                } catch (ActivityNotFoundException noMailApp) {
                    activity2.openUrl("https://vpn-service.example/support");
                    return unit;
                }
            case 7:
                MainActivity activity3 = (MainActivity) callback;
                int stability3 = MainActivity.stability;
                ObservableState connectionFlow = activity3.accountSyncer().stateFlow;
                // Starts or stops the tunnel directly, unless it is Disconnected or in Error on
                // API 33+ without notification permission (0 means granted).
                if (((VpnUiState) connectionFlow.getValue()).connectionState != ConnectionState.Disconnected && ((VpnUiState) connectionFlow.getValue()).connectionState != ConnectionState.Error || Build.VERSION.SDK_INT < 33 || PermissionCompat.checkSelfPermission(activity3, "android.permission.POST_NOTIFICATIONS") == 0) {
                    activity3.toggleVpn();
                    return unit;
                }
                // Recorded before the permission dialog opens; the connection is not started in
                // this call.
                activity3.pendingRequest = VpnStartRequest.StartVpn;
                activity3.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return unit;
            case 8:
                Context context = (MainActivity) callback;
                int stability4 = MainActivity.stability;
                try {
                    context.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                    return unit;
                } catch (ActivityNotFoundException noVpnSettings) {
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                    return unit;
                }
            case 9:
                AccountSyncer syncer2 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer2.scope, null, null, new AcceptDisclosureContinuation(syncer2, null), 3);
                return unit;
            case 10:
                AccountSyncer syncer3 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer3.scope, null, null, new SubmitDiagnosticsCoroutine(syncer3, null), 3);
                return unit;
            case 11:
                AccountSyncer syncer4 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer4.scope, null, null, new CloseSupportTicketContinuation(syncer4, null), 3);
                return unit;
            case 12:
                AccountSyncer syncer5 = (AccountSyncer) callback;
                syncer5.logSupportOpened();
                return unit;
            case 13:
                AccountSyncer syncer6 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer6.scope, null, null, new StopTunnel(syncer6, null), 3);
                return unit;
            case 14:
                MainActivity activity6 = (MainActivity) callback;
                int stability5 = MainActivity.stability;
                activity6.onSecondaryActionClick();
                return unit;
            case 15:
                AccountSyncer syncer7 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer7.scope, null, null, new DeleteAccountContinuation(syncer7, null), 3);
                return unit;
            case 16:
                AccountSyncer syncer8 = (AccountSyncer) callback;
                syncer8.logVpnSettingsOpened();
                return unit;
            case 17:
                AccountSyncer syncer9 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer9.scope, null, null, new LogoutFlow(syncer9, null), 3);
                return unit;
            case 18:
                ObservableState resetFlow = ((AccountSyncer) callback).stateFlow;
                Object resetValue = resetFlow.getValue();
                while (!resetFlow.compareAndSet(resetValue, VpnUiState.copy((VpnUiState) resetValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -268697601, 65535))) {
                    resetValue = resetFlow.getValue();
                }
                return unit;
            case 19:
                AccountSyncer syncer10 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer10.scope, null, null, new PendingCodeConsumer(syncer10, null), 3);
                return unit;
            case 20:
                AccountSyncer syncer11 = (AccountSyncer) callback;
                // Analytics is reset once, before and outside the retry loop.
                syncer11.analytics.reset();
                ObservableState clearedFlow = syncer11.stateFlow;
                Object clearedValue = clearedFlow.getValue();
                // Uses the same pattern as the other state updates: re-read and retry until
                // compareAndSet succeeds.
                while (!clearedFlow.compareAndSet(clearedValue, VpnUiState.copy((VpnUiState) clearedValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, null, null, null, null, 0L, null, false, -2097153, 65535))) {
                    clearedValue = clearedFlow.getValue();
                }
                return unit;
            case 21:
                AccountSyncer syncer12 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer12.scope, null, null, new PendingActionSender(syncer12, null), 3);
                return unit;
            case 22:
                AccountSyncer syncer13 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer13.scope, null, null, new AlertProcessor(syncer13, null), 3);
                return unit;
            case 23:
                AccountSyncer syncer14 = (AccountSyncer) callback;
                CoroutineLauncher.launch(syncer14.scope, null, null, new NoticeProcessor(syncer14, null), 3);
                return unit;
            // Kinds 24 and 25 perform the same action.
            case 24:
                ((BackHandler) callback).handleBack();
                return unit;
            case 25:
                ((BackHandler) callback).handleBack();
                return unit;
            case 26:
                // Applies queued focus changes in three passes: properties nodes collect targets,
                // event nodes get their new state, then targets refresh. Each input set is cleared
                // right after its own pass.
                FocusInvalidator transaction = (FocusInvalidator) callback;
                // Collect the focus targets reachable from every invalidated properties node.
                OpenHashSet propertiesNodes = transaction.propertiesNodes;
                // elements and metadata run in parallel: the control bytes of group g cover
                // elements[g*8] through elements[g*8+7].
                Object[] propertiesElements = propertiesNodes.elements;
                long[] propertiesMetadata = propertiesNodes.metadata;
                // The last metadata word is never scanned as a group, so with fewer than two words
                // the scan is skipped.
                int propertiesLastGroup = propertiesMetadata.length - 2;
                OpenHashSet targetNodes = transaction.targetNodes;
                if (propertiesLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertiesMetadata[group];
                        // Skips a group when every control byte has bit 7 set and bit 0 clear;
                        // such bytes are all 128 or more, so none would pass the occupied test
                        // below.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before the last scans 8 slots, the last scans 7. With
                            // propertiesLastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 - 0 = 8,
                            // and group 2 gives 8 - (-1 >>> 31) = 7.
                            int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte of slots is this slot's control byte; only values
                                // below 128 are read as elements.
                                if ((slots & 0xffL) < 128L) {
                                    ChainNode propertiesNode = (ChainNode) (FocusPropertiesNode) propertiesElements[(group << 3) + slot];
                                    ChainNode current = propertiesNode.node;
                                    // A detached properties node contributes no targets but is
                                    // still removed by the clear below.
                                    if (current.attached) {
                                        NodeVector pending = null;
                                        while (current != null) {
                                            // The first walk covers the node itself and its
                                            // delegates; only FocusTarget nodes are collected.
                                            if (current instanceof FocusTarget) {
                                                targetNodes.add((FocusTarget) current);
                                            } else if ((current.kindSet & 0x400) != 0 && current instanceof Delegator) {
                                                // Only delegates with bit 0x400 in kindSet count. A
                                                // single match becomes current with no stack; a
                                                // second match pushes the first one and every later
                                                // one onto pending.
                                                ChainNode delegate = ((Delegator) current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new NodeVector(new ChainNode[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                // Exactly one match: loop again on that delegate
                                                // instead of popping.
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            // With no match or several, resume from the pending
                                            // stack; a null result ends the walk.
                                            current = NodeTraversal.popOrNull(pending);
                                        }
                                        // This is the node already checked as attached above;
                                        // visiting the children of a detached node throws.
                                        ChainNode root = propertiesNode.node;
                                        if (!root.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector stack = new NodeVector(new ChainNode[16]);
                                        ChainNode firstChild = root.child;
                                        // With no chained child, the stack starts from the entries
                                        // addChildren supplies.
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, root);
                                        } else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            ChainNode next = (ChainNode) stack.removeAt(stack.size - 1);
                                            // No node below this entry has bit 0x400 in
                                            // childKindSet, so it is only expanded further.
                                            if ((next.childKindSet & 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, next);
                                                continue;
                                            }
                                            for (; next != null; next = next.child) {
                                                if ((next.kindSet & 0x400) != 0) {
                                                    NodeVector nested = null;
                                                    while (next != null) {
                                                        if (next instanceof FocusTarget) {
                                                            targetNodes.add((FocusTarget) next);
                                                        } else if ((next.kindSet & 0x400) != 0 && next instanceof Delegator) {
                                                            ChainNode delegate = ((Delegator) next).delegate;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.child) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        next = delegate;
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = new NodeVector(new ChainNode[16]);
                                                                        }
                                                                        if (next != null) {
                                                                            nested.add(next);
                                                                            next = null;
                                                                        }
                                                                        nested.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        next = NodeTraversal.popOrNull(nested);
                                                    }
                                                    // Stop at the first node in this chain with bit
                                                    // 0x400; the rest of the chain below it is not
                                                    // visited from this entry.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shift the next slot's control byte into the low byte.
                                slots >>= 8;
                            }
                            // A short slot count means this was the last group, so the scan ends
                            // here.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Cleared before events are delivered, so any properties node added from here on
                // trips the check at the end.
                propertiesNodes.clear();
                // Deliver focus events, remembering targets that also need their own refresh.
                OpenHashSet eventNodes = transaction.eventNodes;
                Object[] eventElements = eventNodes.elements;
                long[] eventMetadata = eventNodes.metadata;
                int eventLastGroup = eventMetadata.length - 2;
                OpenHashSet changedTargets = transaction.changedTargets;
                if (eventLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusEventNode eventNode = (FocusEventNode) eventElements[(group << 3) + slot];
                                    ChainNode eventChainNode = (ChainNode) eventNode;
                                    ChainNode current = eventChainNode.node;
                                    // A detached event node is told Inactive without walking its
                                    // targets.
                                    if (!current.attached) {
                                        eventNode.onFocusEvent(state);
                                    } else {
                                        FocusTarget lastTarget = null;
                                        NodeVector pending = null;
                                        // Stays true only if no target found for this node is
                                        // queued for refresh; otherwise the refresh pass notifies
                                        // the node instead.
                                        boolean noChangedTarget = true;
                                        boolean multipleTargets = false;
                                        while (current != null) {
                                            if (current instanceof FocusTarget) {
                                                FocusTarget target = (FocusTarget) current;
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A target queued for refresh defers this node's
                                                // event. It goes into changedTargets so the refresh
                                                // pass notifies even if its state does not change.
                                                if (targetNodes.contains(target)) {
                                                    changedTargets.add(target);
                                                    noChangedTarget = false;
                                                }
                                                lastTarget = target;
                                            } else if ((current.kindSet & 0x400) != 0 && current instanceof Delegator) {
                                                ChainNode delegate = ((Delegator) current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new NodeVector(new ChainNode[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = NodeTraversal.popOrNull(pending);
                                        }
                                        ChainNode root = eventChainNode.node;
                                        if (!root.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector stack = new NodeVector(new ChainNode[16]);
                                        ChainNode firstChild = root.child;
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(stack, root);
                                        } else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            ChainNode next = (ChainNode) stack.removeAt(stack.size - 1);
                                            if ((next.childKindSet & 0x400) == 0) {
                                                NodeTraversal.addChildren(stack, next);
                                            } else {
                                                for (; next != null; next = next.child) {
                                                    if ((next.kindSet & 0x400) != 0) {
                                                        NodeVector nested = null;
                                                        while (next != null) {
                                                            if (next instanceof FocusTarget) {
                                                                FocusTarget target = (FocusTarget) next;
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true;
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    changedTargets.add(target);
                                                                    noChangedTarget = false;
                                                                }
                                                                lastTarget = target;
                                                            } else if ((next.kindSet & 0x400) != 0 && next instanceof Delegator) {
                                                                ChainNode delegate = ((Delegator) next).delegate;
                                                                int matches = 0;
                                                                for (; delegate != null; delegate = delegate.child) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            next = delegate;
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = new NodeVector(new ChainNode[16]);
                                                                            }
                                                                            if (next != null) {
                                                                                nested.add(next);
                                                                                next = null;
                                                                            }
                                                                            nested.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (matches == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            next = NodeTraversal.popOrNull(nested);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The state is chosen as follows: two or more targets give
                                        // the combined state, one target gives its own state, and
                                        // none gives Inactive.
                                        if (noChangedTarget) {
                                            FocusStatus newState = multipleTargets ? FocusEvents.combinedState(eventNode) : lastTarget != null ? lastTarget.getFocusState() : state;
                                            eventNode.onFocusEvent(newState);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == eventLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Cleared before targets refresh, so event nodes queued during notification fail
                // the final check.
                eventNodes.clear();
                // Refresh every collected focus target and notify its event nodes on change.
                Object[] targetElements = targetNodes.elements;
                long[] targetMetadata = targetNodes.metadata;
                int targetLastGroup = targetMetadata.length - 2;
                if (targetLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusTarget target = (FocusTarget) targetElements[(group << 3) + slot];
                                    // Detached targets are dropped without a refresh or a
                                    // notification.
                                    if (target.attached) {
                                        FocusStatus previousState = target.getFocusState();
                                        target.invalidateFocus();
                                        // The state is read before invalidateFocus so a change can
                                        // be detected; targets in changedTargets notify even when
                                        // their state is unchanged.
                                        if (previousState != target.getFocusState() || changedTargets.contains(target)) {
                                            FocusEvents.notifyEventNodes(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // changedTargets only has meaning within one transaction, so it is emptied
                // together with targetNodes.
                targetNodes.clear();
                changedTargets.clear();
                // Runs after all three sets are emptied. Any node added to them after their
                // clears, whether by notification or by this callback, fails the checks below.
                transaction.onChangesApplied.invoke();
                if (!propertiesNodes.isEmpty()) {
                    Failures.illegalState("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isEmpty()) {
                    Failures.illegalState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isEmpty()) {
                    Failures.illegalState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return unit;
            default:
                androidx.compose.ui.focus.b_2 owner = (androidx.compose.ui.focus.b_2) callback;
                // owner.c runs only while owner.f is Inactive; otherwise nothing happens.
                if (owner.f.getFocusState() == state) {
                    owner.c.invoke();
                    return unit;
                }
                return unit;
        }
    }
}
