package app.support;

import androidx.compose.foundation.layout.FillElement;

import app.checkout.CheckoutScreens;
import app.payment.PaymentScreens;
import app.signin.ActionDispatcher;
import app.ui.compose.ButtonComposable;
import app.ui.focus.ActionRunner;
import app.ui.focus.FunctionReferenceAdapter;
import app.ui.graphics.CanvasMath;
import app.ui.node.ComposableGlobals;
import app.ui.node.ComposeLayoutNodes;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.ComposeSetter;
import app.ui.node.StringResources;
import app.update.AppUpdateDownloadState;
import app.update.ConnectionState2;
import app.util.TaskBase;
import app.vpn.AccountSyncer;
import app.vpn.VpnUiState;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * One class backs two composable bodies chosen by kind. A kind of 0 draws the main screen, and
 * every other value draws the update button. The four Object fields change meaning with kind, and
 * invoke casts them without checks, so a mismatch fails with ClassCastException only when the body
 * first runs.
 */
public final class ScreenContent implements b3.p {
    public final int kind;
    public final Object owner;
    public final Object callbacks;
    public final Object holder;
    public final Object valueHolder;

    /**
     * For kind 0, owner must be the MainActivity and callbacks the s3.c_2 scope. Holder and
     * valueHolder must be the Q.Z_2 holders of VpnUiState and AppUpdateDownloadState. For any
     * other kind, owner is the AppUpdateDownloadState, callbacks a b3.a_2, holder a b3.l_2 and
     * valueHolder a ForceUpdateDecision.
     */
    public ScreenContent(Object owner, Object callbacks, Object holder, Object valueHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callbacks = callbacks;
        this.holder = holder;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O2.o_2 unit = O2.o_2.a;
        Q.T_2 empty = Q.l_2.a;
        Object valueHolderRef = valueHolder;
        Object holderRef = holder;
        Object callbacksRef = callbacks;
        Object ownerRef = owner;
        switch (kind) {
            case 0: {
                    Q.p composer = (Q.p) composerArg;
                    // When the low two bits of changedArg equal 2 and y() holds, the whole body is
                    // skipped through M(). With any other bit pattern, such as 0 or 3, the body
                    // always runs.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                        composer.M();
                    } else {
                        FillElement modifier = androidx.compose.foundation.layout.c_2.c;
                        z0.D_2 boxMeasurePolicyE = A.o_2.e(c0.b_2.e, false);
                        int keyHash = composer.P;
                        Q.j0_2 slotTableM = composer.m();
                        c0.o_2 composeCallbackD = c0.a_2.d(composer, modifier);
                        ComposableGlobals composableGlobals = ComposableGlobals.INSTANCE;
                        composableGlobals.getClass();
                        ComposeNodeFactory factory = ComposeLayoutNodes.nodeFactory;
                        composer.V();
                        // O selects between l(factory) and e0(). The setters below run in both
                        // cases.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.e0();
                        }
                        Q.d_2.T(composer, ComposeLayoutNodes.setMeasurePolicy, boxMeasurePolicyE);
                        Q.d_2.T(composer, ComposeLayoutNodes.setLocalMap, slotTableM);
                        ComposeSetter setter = ComposeLayoutNodes.setCompositeKeyHash;
                        // The key hash is written when O is set or when the stored value differs
                        // from keyHash. An unchanged hash therefore causes no write.
                        if (composer.O || !c3.j.a(composer.H(), keyHash)) {
                            f.e_2.k(keyHash, composer, keyHash, setter);
                        }
                        Q.d_2.T(composer, ComposeLayoutNodes.setModifier, composeCallbackD);
                        Q.O0_2 mutableStateHolder = (Q.Z_2) holderRef;
                        // Both values are read from their holders at the start of each pass, so
                        // mainScreen receives what the holders contain at that moment.
                        VpnUiState vpnUiState = (VpnUiState) mutableStateHolder.getValue();
                        AppUpdateDownloadState updateDownloadState = (AppUpdateDownloadState) ((Q.Z_2) valueHolderRef).getValue();
                        int defaultCode = MainActivity.defaultCode;
                        MainActivity mainActivity = (MainActivity) ownerRef;
                        AccountSyncer accountSyncer = mainActivity.getMainViewModel();
                        // Every R call in this body is matched by a later p(false). The match is
                        // either a direct call or one made inside endGroupAndGetViewModel, which
                        // also takes the key for the next block. Adding, removing or reordering a
                        // block means keeping that pairing intact and giving the new block a key
                        // of its own.
                        composer.R(132027999);
                        boolean changedInstance = composer.h(accountSyncer);
                        Object nextSlot = composer.H();
                        // Every handler below follows the same rule. The stored slot is reused
                        // unless h reports that the receiver changed or the slot still holds the
                        // empty marker. Only then is a new adapter built and stored with b0. Reuse
                        // keeps the handler object identical across passes while the receiver
                        // stays the same.
                        if (changedInstance || nextSlot == empty) {
                            // ActionRunner is built with 0 for methods that take no argument, and
                            // FunctionReferenceAdapter with 1 for methods that take one. The name
                            // and descriptor strings must match the target method, for example
                            // "acceptOnboarding()V" for a void method with no parameters. Adapters
                            // of the first kind are cast to b3.a_2 further down, and those of the
                            // second kind to b3.l_2.
                            nextSlot = new ActionRunner(0, accountSyncer, AccountSyncer.class, "acceptOnboarding", "acceptOnboarding()V", 0, 3);
                            composer.b0(nextSlot);
                        }
                        TaskBase taskBase = (TaskBase) nextSlot;
                        // The view model is fetched again for each block rather than reusing
                        // accountSyncer. Each block then checks its own receiver with h.
                        AccountSyncer accountSyncer2 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132030594);
                        boolean changedInstance2 = composer.h(accountSyncer2);
                        Object nextSlot2 = composer.H();
                        if (changedInstance2 || nextSlot2 == empty) {
                            nextSlot2 = new ActionRunner(0, accountSyncer2, AccountSyncer.class, "acceptVpnDisclosure", "acceptVpnDisclosure()V", 0, 9);
                            composer.b0(nextSlot2);
                        }
                        TaskBase taskBase2 = (TaskBase) nextSlot2;
                        AccountSyncer accountSyncer3 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132032898);
                        boolean changedInstance3 = composer.h(accountSyncer3);
                        Object nextSlot3 = composer.H();
                        if (changedInstance3 || nextSlot3 == empty) {
                            nextSlot3 = new ActionRunner(0, accountSyncer3, AccountSyncer.class, "refreshInBackground", "refreshInBackground()V", 0, 16);
                            composer.b0(nextSlot3);
                        }
                        TaskBase taskBase3 = (TaskBase) nextSlot3;
                        AccountSyncer accountSyncer4 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132035322);
                        boolean changedInstance4 = composer.h(accountSyncer4);
                        Object nextSlot4 = composer.H();
                        if (changedInstance4 || nextSlot4 == empty) {
                            nextSlot4 = new ActionRunner(0, accountSyncer4, AccountSyncer.class, "clearNotice", "clearNotice()V", 0, 18);
                            composer.b0(nextSlot4);
                        }
                        TaskBase taskBase4 = (TaskBase) nextSlot4;
                        AccountSyncer accountSyncer5 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132037762);
                        boolean changedInstance5 = composer.h(accountSyncer5);
                        Object nextSlot5 = composer.H();
                        if (changedInstance5 || nextSlot5 == empty) {
                            nextSlot5 = new ActionRunner(0, accountSyncer5, AccountSyncer.class, "dismissAnnouncement", "dismissAnnouncement()V", 0, 19);
                            composer.b0(nextSlot5);
                        }
                        TaskBase taskBase5 = (TaskBase) nextSlot5;
                        AccountSyncer accountSyncer6 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132041808);
                        boolean changedInstance6 = composer.h(accountSyncer6);
                        Object nextSlot6 = composer.H();
                        if (changedInstance6 || nextSlot6 == empty) {
                            nextSlot6 = new ActionRunner(0, accountSyncer6, AccountSyncer.class, "dismissPaymentSuccessNotification", "dismissPaymentSuccessNotification()V", 0, 20);
                            composer.b0(nextSlot6);
                        }
                        TaskBase taskBase6 = (TaskBase) nextSlot6;
                        AccountSyncer accountSyncer7 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132046288);
                        boolean changedInstance7 = composer.h(accountSyncer7);
                        Object nextSlot7 = composer.H();
                        if (changedInstance7 || nextSlot7 == empty) {
                            nextSlot7 = new ActionRunner(0, accountSyncer7, AccountSyncer.class, "dismissReferralFriendNotification", "dismissReferralFriendNotification()V", 0, 21);
                            composer.b0(nextSlot7);
                        }
                        TaskBase taskBase7 = (TaskBase) nextSlot7;
                        AccountSyncer accountSyncer8 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132050702);
                        boolean changedInstance8 = composer.h(accountSyncer8);
                        Object nextSlot8 = composer.H();
                        if (changedInstance8 || nextSlot8 == empty) {
                            nextSlot8 = new ActionRunner(0, accountSyncer8, AccountSyncer.class, "dismissTrafficQuotaNotification", "dismissTrafficQuotaNotification()V", 0, 22);
                            composer.b0(nextSlot8);
                        }
                        TaskBase taskBase8 = (TaskBase) nextSlot8;
                        AccountSyncer accountSyncer9 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132055252);
                        boolean changedInstance9 = composer.h(accountSyncer9);
                        Object nextSlot9 = composer.H();
                        if (changedInstance9 || nextSlot9 == empty) {
                            nextSlot9 = new ActionRunner(0, accountSyncer9, AccountSyncer.class, "dismissSubscriptionExpiryNotification", "dismissSubscriptionExpiryNotification()V", 0, 23);
                            composer.b0(nextSlot9);
                        }
                        TaskBase taskBase9 = (TaskBase) nextSlot9;
                        AccountSyncer accountSyncer10 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132058432);
                        boolean changedInstance10 = composer.h(accountSyncer10);
                        Object nextSlot10 = composer.H();
                        if (changedInstance10 || nextSlot10 == empty) {
                            nextSlot10 = new ActionRunner(0, accountSyncer10, AccountSyncer.class, "dismissSoftUpdate", "dismissSoftUpdate()V", 0, 4);
                            composer.b0(nextSlot10);
                        }
                        TaskBase taskBase10 = (TaskBase) nextSlot10;
                        // This closes the last view-model block. The handlers that follow target
                        // the activity itself, so they are keyed through h(mainActivity) instead.
                        composer.p(false);
                        composer.R(132061045);
                        boolean changedInstance11 = composer.h(mainActivity);
                        Object nextSlot11 = composer.H();
                        if (changedInstance11 || nextSlot11 == empty) {
                            // startUpdateDownload takes a ForceUpdateDecision, so this reference
                            // is built with 1 and later cast to b3.l_2.
                            nextSlot11 = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "startUpdateDownload", "startUpdateDownload(Lru/fennevo/vpn/core/model/ForceUpdateDecision;)V", 0, 3);
                            composer.b0(nextSlot11);
                        }
                        TaskBase taskBase11 = (TaskBase) nextSlot11;
                        composer.p(false);
                        composer.R(132063129);
                        boolean changedInstance12 = composer.h(mainActivity);
                        Object nextSlot12 = composer.H();
                        if (changedInstance12 || nextSlot12 == empty) {
                            nextSlot12 = new ActionRunner(0, mainActivity, MainActivity.class, "installDownloadedUpdate", "installDownloadedUpdate()V", 0, 5);
                            composer.b0(nextSlot12);
                        }
                        TaskBase taskBase12 = (TaskBase) nextSlot12;
                        composer.p(false);
                        // The count is read from the activity during composition and handed to
                        // mainScreen as a plain int.
                        int iIntValue = ((Number) mainActivity.supportRequestCount.getValue()).intValue();
                        composer.R(132097874);
                        boolean changedInstance13 = composer.h(mainActivity);
                        Object nextSlot13 = composer.H();
                        if (changedInstance13 || nextSlot13 == empty) {
                            nextSlot13 = new ActionRunner(0, mainActivity, MainActivity.class, "openSupportEmail", "openSupportEmail()V", 0, 6);
                            composer.b0(nextSlot13);
                        }
                        TaskBase taskBase13 = (TaskBase) nextSlot13;
                        composer.p(false);
                        composer.R(132110064);
                        boolean changedInstance14 = composer.h(mainActivity);
                        Object nextSlot14 = composer.H();
                        if (changedInstance14 || nextSlot14 == empty) {
                            nextSlot14 = new ActionRunner(0, mainActivity, MainActivity.class, "handleVpnClick", "handleVpnClick()V", 0, 7);
                            composer.b0(nextSlot14);
                        }
                        TaskBase taskBase14 = (TaskBase) nextSlot14;
                        composer.p(false);
                        composer.R(132112049);
                        boolean changedInstance15 = composer.h(mainActivity);
                        Object nextSlot15 = composer.H();
                        if (changedInstance15 || nextSlot15 == empty) {
                            nextSlot15 = new ActionRunner(0, mainActivity, MainActivity.class, "openVpnSettings", "openVpnSettings()V", 0, 8);
                            composer.b0(nextSlot15);
                        }
                        TaskBase taskBase15 = (TaskBase) nextSlot15;
                        AccountSyncer accountSyncer11 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132113977);
                        boolean changedInstance16 = composer.h(accountSyncer11);
                        Object nextSlot16 = composer.H();
                        if (changedInstance16 || nextSlot16 == empty) {
                            nextSlot16 = new FunctionReferenceAdapter(1, accountSyncer11, AccountSyncer.class, "selectNode", "selectNode(Ljava/lang/String;)V", 0, 4);
                            composer.b0(nextSlot16);
                        }
                        TaskBase taskBase16 = (TaskBase) nextSlot16;
                        AccountSyncer accountSyncer12 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132116384);
                        boolean changedInstance17 = composer.h(accountSyncer12);
                        Object nextSlot17 = composer.H();
                        if (changedInstance17 || nextSlot17 == empty) {
                            nextSlot17 = new FunctionReferenceAdapter(1, accountSyncer12, AccountSyncer.class, "selectVpnProtocol", "selectVpnProtocol(Lru/fennevo/vpn/core/model/VpnProtocol;)V", 0, 5);
                            composer.b0(nextSlot17);
                        }
                        TaskBase taskBase17 = (TaskBase) nextSlot17;
                        AccountSyncer accountSyncer13 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132119137);
                        boolean changedInstance18 = composer.h(accountSyncer13);
                        Object nextSlot18 = composer.H();
                        if (changedInstance18 || nextSlot18 == empty) {
                            nextSlot18 = new FunctionReferenceAdapter(1, accountSyncer13, AccountSyncer.class, "setSplitTunnelMode", "setSplitTunnelMode(Lru/fennevo/vpn/core/model/SplitTunnelMode;)V", 0, 6);
                            composer.b0(nextSlot18);
                        }
                        TaskBase taskBase18 = (TaskBase) nextSlot18;
                        AccountSyncer accountSyncer14 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132121991);
                        boolean changedInstance19 = composer.h(accountSyncer14);
                        Object nextSlot19 = composer.H();
                        if (changedInstance19 || nextSlot19 == empty) {
                            nextSlot19 = new FunctionReferenceAdapter(1, accountSyncer14, AccountSyncer.class, "toggleSplitTunnelPackage", "toggleSplitTunnelPackage(Ljava/lang/String;)V", 0, 7);
                            composer.b0(nextSlot19);
                        }
                        TaskBase taskBase19 = (TaskBase) nextSlot19;
                        AccountSyncer accountSyncer15 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132124998);
                        boolean changedInstance20 = composer.h(accountSyncer15);
                        Object nextSlot20 = composer.H();
                        if (changedInstance20 || nextSlot20 == empty) {
                            nextSlot20 = new FunctionReferenceAdapter(1, accountSyncer15, AccountSyncer.class, "updateSplitTunnelSearch", "updateSplitTunnelSearch(Ljava/lang/String;)V", 0, 8);
                            composer.b0(nextSlot20);
                        }
                        TaskBase taskBase20 = (TaskBase) nextSlot20;
                        AccountSyncer accountSyncer16 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132127912);
                        boolean changedInstance21 = composer.h(accountSyncer16);
                        Object nextSlot21 = composer.H();
                        if (changedInstance21 || nextSlot21 == empty) {
                            nextSlot21 = new FunctionReferenceAdapter(1, accountSyncer16, AccountSyncer.class, "setAutoConnectWifiEnabled", "setAutoConnectWifiEnabled(Z)V", 0, 9);
                            composer.b0(nextSlot21);
                        }
                        TaskBase taskBase21 = (TaskBase) nextSlot21;
                        AccountSyncer accountSyncer17 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132130720);
                        boolean changedInstance22 = composer.h(accountSyncer17);
                        Object nextSlot22 = composer.H();
                        if (changedInstance22 || nextSlot22 == empty) {
                            nextSlot22 = new ActionRunner(0, accountSyncer17, AccountSyncer.class, "submitDiagnostics", "submitDiagnostics()V", 0, 10);
                            composer.b0(nextSlot22);
                        }
                        TaskBase taskBase22 = (TaskBase) nextSlot22;
                        AccountSyncer accountSyncer18 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132133409);
                        boolean changedInstance23 = composer.h(accountSyncer18);
                        Object nextSlot23 = composer.H();
                        if (changedInstance23 || nextSlot23 == empty) {
                            nextSlot23 = new FunctionReferenceAdapter(1, accountSyncer18, AccountSyncer.class, "setSupportChatOpen", "setSupportChatOpen(Z)V", 0, 10);
                            composer.b0(nextSlot23);
                        }
                        TaskBase taskBase23 = (TaskBase) nextSlot23;
                        AccountSyncer accountSyncer19 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132154728);
                        boolean changedInstance24 = composer.h(accountSyncer19);
                        Object nextSlot24 = composer.H();
                        if (changedInstance24 || nextSlot24 == empty) {
                            nextSlot24 = new ActionRunner(0, accountSyncer19, AccountSyncer.class, "closeCurrentSupportTicket", "closeCurrentSupportTicket()V", 0, 11);
                            composer.b0(nextSlot24);
                        }
                        TaskBase taskBase24 = (TaskBase) nextSlot24;
                        AccountSyncer accountSyncer20 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132157602);
                        boolean changedInstance25 = composer.h(accountSyncer20);
                        Object nextSlot25 = composer.H();
                        if (changedInstance25 || nextSlot25 == empty) {
                            nextSlot25 = new ActionRunner(0, accountSyncer20, AccountSyncer.class, "startNewSupportChat", "startNewSupportChat()V", 0, 12);
                            composer.b0(nextSlot25);
                        }
                        TaskBase taskBase25 = (TaskBase) nextSlot25;
                        AccountSyncer accountSyncer21 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132160368);
                        boolean changedInstance26 = composer.h(accountSyncer21);
                        Object nextSlot26 = composer.H();
                        if (changedInstance26 || nextSlot26 == empty) {
                            nextSlot26 = new ActionRunner(0, accountSyncer21, AccountSyncer.class, "refreshSupportTicketsInBackground", "refreshSupportTicketsInBackground()V", 0, 13);
                            composer.b0(nextSlot26);
                        }
                        TaskBase taskBase26 = (TaskBase) nextSlot26;
                        AccountSyncer accountSyncer22 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132163424);
                        boolean changedInstance27 = composer.h(accountSyncer22);
                        Object nextSlot27 = composer.H();
                        if (changedInstance27 || nextSlot27 == empty) {
                            nextSlot27 = new FunctionReferenceAdapter(1, accountSyncer22, AccountSyncer.class, "openSupportTicket", "openSupportTicket(Ljava/lang/String;)V", 0, 11);
                            composer.b0(nextSlot27);
                        }
                        TaskBase taskBase27 = (TaskBase) nextSlot27;
                        composer.p(false);
                        // The pending attachment is read from the activity rather than from
                        // VpnUiState, and it is passed to mainScreen exactly as read.
                        SupportPendingAttachment supportPendingAttachment = (SupportPendingAttachment) mainActivity.pendingAttachment.getValue();
                        composer.R(132187160);
                        boolean changedInstance28 = composer.h(mainActivity);
                        Object nextSlot28 = composer.H();
                        if (changedInstance28 || nextSlot28 == empty) {
                            nextSlot28 = new ActionRunner(0, mainActivity, MainActivity.class, "clearSupportAttachment", "clearSupportAttachment()V", 0, 14);
                            composer.b0(nextSlot28);
                        }
                        TaskBase taskBase28 = (TaskBase) nextSlot28;
                        AccountSyncer accountSyncer23 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132189564);
                        boolean changedInstance29 = composer.h(accountSyncer23);
                        Object nextSlot29 = composer.H();
                        if (changedInstance29 || nextSlot29 == empty) {
                            nextSlot29 = new ActionRunner(0, accountSyncer23, AccountSyncer.class, "deleteAccount", "deleteAccount()V", 0, 15);
                            composer.b0(nextSlot29);
                        }
                        TaskBase taskBase29 = (TaskBase) nextSlot29;
                        AccountSyncer accountSyncer24 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132191806);
                        boolean changedInstance30 = composer.h(accountSyncer24);
                        Object nextSlot30 = composer.H();
                        if (changedInstance30 || nextSlot30 == empty) {
                            nextSlot30 = new FunctionReferenceAdapter(1, accountSyncer24, AccountSyncer.class, "redeemPromoCode", "redeemPromoCode(Ljava/lang/String;)V", 0, 12);
                            composer.b0(nextSlot30);
                        }
                        TaskBase taskBase30 = (TaskBase) nextSlot30;
                        AccountSyncer accountSyncer25 = StringResources.endGroupAndGetViewModel(composer, false, mainActivity, 132193941);
                        boolean changedInstance31 = composer.h(accountSyncer25);
                        Object nextSlot31 = composer.H();
                        if (changedInstance31 || nextSlot31 == empty) {
                            nextSlot31 = new ActionRunner(0, accountSyncer25, AccountSyncer.class, "logout", "logout()V", 0, 17);
                            composer.b0(nextSlot31);
                        }
                        TaskBase taskBase31 = (TaskBase) nextSlot31;
                        composer.p(false);
                        b3.a_2 invokable = (b3.a_2) taskBase;
                        b3.a_2 invokable2 = (b3.a_2) taskBase2;
                        composer.R(132065629);
                        s3.c_2 coroutineScope = (s3.c_2) callbacksRef;
                        // The single | rather than || makes h run for both the scope and the
                        // activity on every pass. The number of h calls therefore stays the same
                        // whatever the first result is. The handler is rebuilt when either input
                        // changed.
                        boolean changedInstance32 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot32 = composer.H();
                        if (changedInstance32 || nextSlot32 == empty) {
                            nextSlot32 = new CoroutineActionHandler(coroutineScope, mainActivity, 0);
                            composer.b0(nextSlot32);
                        }
                        b3.p composableLambda = (b3.p) nextSlot32;
                        composer.p(false);
                        composer.R(132074184);
                        boolean changedInstance33 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot33 = composer.H();
                        if (changedInstance33 || nextSlot33 == empty) {
                            nextSlot33 = new MultiActionHandler(coroutineScope, 0, mainActivity);
                            composer.b0(nextSlot33);
                        }
                        b3.q_2 valueCallback = (b3.q_2) nextSlot33;
                        composer.p(false);
                        composer.R(132082958);
                        // This block checks the activity before the scope, and the two-argument
                        // SupportEventHandler constructor takes them in that order. The
                        // three-argument form used at 375 and 436 takes the scope first, followed
                        // by a number.
                        boolean changedInstance34 = composer.h(mainActivity) | composer.h(coroutineScope);
                        Object nextSlot34 = composer.H();
                        if (changedInstance34 || nextSlot34 == empty) {
                            nextSlot34 = new SupportEventHandler(mainActivity, coroutineScope);
                            composer.b0(nextSlot34);
                        }
                        b3.l_2 clickCallback = (b3.l_2) nextSlot34;
                        composer.p(false);
                        composer.R(132088068);
                        boolean changedInstance35 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot35 = composer.H();
                        if (changedInstance35 || nextSlot35 == empty) {
                            nextSlot35 = new SupportEventHandler(coroutineScope, mainActivity, 2);
                            composer.b0(nextSlot35);
                        }
                        b3.l_2 clickCallback2 = (b3.l_2) nextSlot35;
                        composer.p(false);
                        b3.a_2 invokable3 = (b3.a_2) taskBase13;
                        composer.R(132100020);
                        boolean changedInstance36 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot36 = composer.H();
                        if (changedInstance36 || nextSlot36 == empty) {
                            nextSlot36 = new CoroutineActionHandler(coroutineScope, mainActivity, 1);
                            composer.b0(nextSlot36);
                        }
                        b3.p composableLambda2 = (b3.p) nextSlot36;
                        composer.p(false);
                        b3.a_2 invokable4 = (b3.a_2) taskBase3;
                        b3.a_2 invokable5 = (b3.a_2) taskBase4;
                        b3.a_2 invokable6 = (b3.a_2) taskBase5;
                        b3.a_2 invokable7 = (b3.a_2) taskBase6;
                        b3.a_2 invokable8 = (b3.a_2) taskBase7;
                        b3.a_2 invokable9 = (b3.a_2) taskBase8;
                        b3.a_2 invokable10 = (b3.a_2) taskBase9;
                        b3.a_2 invokable11 = (b3.a_2) taskBase10;
                        b3.l_2 clickCallback3 = (b3.l_2) taskBase11;
                        b3.a_2 invokable12 = (b3.a_2) taskBase12;
                        composer.R(132107839);
                        boolean changedInstance37 = composer.h(mainActivity);
                        Object nextSlot37 = composer.H();
                        if (changedInstance37 || nextSlot37 == empty) {
                            nextSlot37 = new ActionDispatcher(4, mainActivity);
                            composer.b0(nextSlot37);
                        }
                        b3.l_2 clickCallback4 = (b3.l_2) nextSlot37;
                        composer.p(false);
                        b3.a_2 invokable13 = (b3.a_2) taskBase14;
                        b3.a_2 invokable14 = (b3.a_2) taskBase15;
                        b3.l_2 clickCallback5 = (b3.l_2) taskBase16;
                        b3.l_2 clickCallback6 = (b3.l_2) taskBase17;
                        b3.l_2 clickCallback7 = (b3.l_2) taskBase18;
                        b3.l_2 clickCallback8 = (b3.l_2) taskBase19;
                        b3.l_2 clickCallback9 = (b3.l_2) taskBase20;
                        b3.l_2 clickCallback10 = (b3.l_2) taskBase21;
                        b3.a_2 invokable15 = (b3.a_2) taskBase22;
                        b3.l_2 clickCallback11 = (b3.l_2) taskBase23;
                        composer.R(132136504);
                        boolean changedInstance38 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot38 = composer.H();
                        if (changedInstance38 || nextSlot38 == empty) {
                            nextSlot38 = new CoroutineActionHandler(coroutineScope, mainActivity, 2);
                            composer.b0(nextSlot38);
                        }
                        b3.p composableLambda3 = (b3.p) nextSlot38;
                        composer.p(false);
                        b3.a_2 invokable16 = (b3.a_2) taskBase24;
                        b3.a_2 invokable17 = (b3.a_2) taskBase25;
                        b3.a_2 invokable18 = (b3.a_2) taskBase26;
                        b3.l_2 clickCallback12 = (b3.l_2) taskBase27;
                        composer.R(132166260);
                        boolean changedInstance39 = composer.h(coroutineScope) | composer.h(mainActivity);
                        Object nextSlot39 = composer.H();
                        if (changedInstance39 || nextSlot39 == empty) {
                            nextSlot39 = new SupportEventHandler(coroutineScope, mainActivity, 0);
                            composer.b0(nextSlot39);
                        }
                        b3.l_2 clickCallback13 = (b3.l_2) nextSlot39;
                        composer.p(false);
                        composer.R(132176109);
                        boolean changedInstance40 = composer.h(mainActivity);
                        Object nextSlot40 = composer.H();
                        if (changedInstance40 || nextSlot40 == empty) {
                            nextSlot40 = new PaymentActivityActions(mainActivity, 2);
                            composer.b0(nextSlot40);
                        }
                        b3.a_2 invokable19 = (b3.a_2) nextSlot40;
                        composer.p(false);
                        // mainScreen takes its handlers by position, and many of them share a
                        // type. Swapping two b3.a_2 or two b3.l_2 arguments still compiles but
                        // wires a button to the wrong action. Keep this list in step with the
                        // order the handlers are built above. The five trailing zeros follow the
                        // composer.
                        PaymentScreens.mainScreen(vpnUiState, updateDownloadState, invokable, invokable2, composableLambda, valueCallback, clickCallback, clickCallback2, iIntValue, invokable3, composableLambda2, invokable4, invokable5, invokable6, invokable7, invokable8, invokable9, invokable10, invokable11, clickCallback3, invokable12, clickCallback4, invokable13, invokable14, clickCallback5, clickCallback6, clickCallback7, clickCallback8, clickCallback9, clickCallback10, invokable15, clickCallback11, composableLambda3, invokable16, invokable17, invokable18, clickCallback12, clickCallback13, supportPendingAttachment, invokable19, (b3.a_2) taskBase28, (b3.a_2) taskBase29, (b3.l_2) taskBase30, (b3.a_2) taskBase31, composer, 0, 0, 0, 0, 0);
                        // The holder is read again here instead of reusing vpnUiState from 79,
                        // though both come from the same holder. The group opened at 452 is
                        // present whether or not the URL is null and is closed at 492, so only its
                        // contents come and go.
                        String str = ((VpnUiState) mutableStateHolder.getValue()).paymentCheckoutUrl;
                        composer.R(132197647);
                        // The checkout screen is composed only while paymentCheckoutUrl is
                        // non-null. A null URL skips its four handlers entirely, and no slots are
                        // read for them.
                        if (str != null) {
                            composer.R(-1796263770);
                            boolean changedInstance41 = composer.h(mainActivity);
                            Object nextSlot41 = composer.H();
                            if (changedInstance41 || nextSlot41 == empty) {
                                nextSlot41 = new PaymentActivityActions(mainActivity, 3);
                                composer.b0(nextSlot41);
                            }
                            b3.a_2 invokable20 = (b3.a_2) nextSlot41;
                            composer.p(false);
                            composer.R(-1796258839);
                            boolean changedInstance42 = composer.h(mainActivity);
                            Object nextSlot42 = composer.H();
                            if (changedInstance42 || nextSlot42 == empty) {
                                nextSlot42 = new PaymentActivityActions(mainActivity, 4);
                                composer.b0(nextSlot42);
                            }
                            b3.a_2 invokable21 = (b3.a_2) nextSlot42;
                            composer.p(false);
                            composer.R(-1796253914);
                            boolean changedInstance43 = composer.h(mainActivity);
                            Object nextSlot43 = composer.H();
                            if (changedInstance43 || nextSlot43 == empty) {
                                nextSlot43 = new PaymentActivityActions(mainActivity, 5);
                                composer.b0(nextSlot43);
                            }
                            b3.a_2 invokable22 = (b3.a_2) nextSlot43;
                            composer.p(false);
                            composer.R(-1796249104);
                            boolean changedInstance44 = composer.h(mainActivity);
                            Object nextSlot44 = composer.H();
                            if (changedInstance44 || nextSlot44 == empty) {
                                // openExternalUrl returns a boolean, unlike the other method
                                // references here, which all return void.
                                nextSlot44 = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "openExternalUrl", "openExternalUrl(Ljava/lang/String;)Z", 0, 13);
                                composer.b0(nextSlot44);
                            }
                            TaskBase taskBase32 = (TaskBase) nextSlot44;
                            composer.p(false);
                            // This passes the same fill modifier that was applied to the outer
                            // layout node at 61. The checkout screen is composed after mainScreen,
                            // inside that same node.
                            CheckoutScreens.checkoutScreen(str, invokable20, invokable21, invokable22, (b3.l_2) taskBase32, modifier, composer, 196608);
                        }
                        composer.p(false);
                        // This is the only p(true) in this body. It comes last, after every group
                        // opened above has been closed by its p(false).
                        composer.p(true);
                    }
                    return unit;
                }
            default: {
                        Q.p composer = (Q.p) composerArg;
                        // The skip rule here is the same as in kind 0.
                        if ((((Number) changedArg).intValue() & 3) == 2 && composer.y()) {
                            composer.M();
                        } else {
                            AppUpdateDownloadState appUpdateDownloadState = (AppUpdateDownloadState) ownerRef;
                            // The label is picked by the status ordinal. Ordinals 3, 4 and 5 each
                            // have their own string resource, and every other ordinal falls back
                            // to the first one. Reordering the enum constants changes which label
                            // appears. The enabled check below compares constants by identity and
                            // would not move with it.
                            String strZ = CanvasMath.stringResource(appUpdateDownloadState.status.ordinal() != 3 ? appUpdateDownloadState.status.ordinal() != 4 ? appUpdateDownloadState.status.ordinal() != 5 ? 2131624028 : 2131624435 : 2131624429 : 2131624426, composer);
                            composer.R(1149079936);
                            // f is used for the state and both lambdas, and h for the decision.
                            // All four results are joined with | so that every check runs on every
                            // pass. The action is rebuilt when any one of them changed.
                            boolean zF = composer.f(appUpdateDownloadState) | composer.f((b3.a_2) callbacksRef) | composer.f((b3.l_2) holderRef) | composer.h((ForceUpdateDecision) valueHolderRef);
                            Object objH = composer.H();
                            if (zF || objH == empty) {
                                objH = new UpdateCheckAction(appUpdateDownloadState, (b3.a_2) callbacksRef, (b3.l_2) holderRef, (ForceUpdateDecision) valueHolderRef, 1);
                                composer.b0(objH);
                            }
                            composer.p(false);
                            // The button is disabled while status is Resolving, Downloading or
                            // Installing, and enabled for every other status. Its action therefore
                            // cannot be triggered in those three states.
                            ButtonComposable.button(strZ, (b3.a_2) objH, null, (appUpdateDownloadState.status == ConnectionState2.Resolving || appUpdateDownloadState.status == ConnectionState2.Downloading || appUpdateDownloadState.status == ConnectionState2.Installing) ? false : true, null, composer, 0, 20);
                        }
                        return unit;
                    }
        }
    }
}
