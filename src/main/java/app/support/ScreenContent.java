package app.support;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import ui.AppScreens;
import app.payment.PaymentScreens;
import app.signin.ActionDispatcher;
import app.ui.compose.ButtonComposable;
import app.ui.focus.ActionRunner;
import app.ui.focus.FunctionReferenceAdapter;
import app.interop.KotlinMangledCalls;
import app.update.AppUpdateDownloadState;
import app.update.UpdateStatus;
import app.vpn.MainViewModel;
import app.vpn.VpnUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * One class backs two composable bodies chosen by kind. A kind of 0 draws the main screen, and
 * every other value draws the update button. The four Object fields change meaning with kind, and
 * invoke casts them without checks, so a mismatch fails with ClassCastException only when the body
 * first runs.
 */
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object callbacks;
    public final Object holder;
    public final Object valueHolder;

    /**
     * For kind 0, owner must be the MainActivity and callbacks the CoroutineScope. Holder and
     * valueHolder must be the State holders of VpnUiState and AppUpdateDownloadState. For any
     * other kind, owner is the AppUpdateDownloadState, callbacks a Function0, holder a Function1 and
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
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object valueHolderRef = valueHolder;
        Object holderRef = holder;
        Object callbacksRef = callbacks;
        Object ownerRef = owner;
        switch (kind) {
            case 0: {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of changedArg equal 2 and getSkipping() holds, the whole body is
                    // skipped through skipToGroupEnd(). With any other bit pattern, such as 0 or 3, the body
                    // always runs.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        MeasurePolicy boxMeasurePolicyE = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap slotTableM = composer.getCurrentCompositionLocalMap();
                        Modifier composeCallbackD = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion composableGlobals = ComposeUiNode.Companion;
                        composableGlobals.getClass();
                        Function0 factory = composableGlobals.getConstructor();
                        composer.startReusableNode();
                        // getInserting() selects between createNode(factory) and useNode(). The setters below run in both
                        // cases.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, boxMeasurePolicyE, composableGlobals.getSetMeasurePolicy());
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, slotTableM, composableGlobals.getSetResolvedCompositionLocals());
                        Function2 setter = composableGlobals.getSetCompositeKeyHash();
                        // The key hash is written when getInserting() holds or when the stored value differs
                        // from keyHash. An unchanged hash therefore causes no write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setter);
                        }
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, composeCallbackD, composableGlobals.getSetModifier());
                        State mutableStateHolder = (State) holderRef;
                        // Both values are read from their holders at the start of each pass, so
                        // mainScreen receives what the holders contain at that moment.
                        VpnUiState vpnUiState = (VpnUiState) mutableStateHolder.getValue();
                        AppUpdateDownloadState updateDownloadState = (AppUpdateDownloadState) ((State) valueHolderRef).getValue();
                        int defaultCode = MainActivity.$stable;
                        MainActivity mainActivity = (MainActivity) ownerRef;
                        MainViewModel accountSyncer = mainActivity.getMainViewModel();
                        // Every startReplaceGroup in this body is matched by a later endReplaceGroup. The match is
                        // either a direct call or one made just before a view-model fetch, which
                        // is followed by the start of the next block. Adding, removing or reordering a
                        // block means keeping that pairing intact and giving the new block a key
                        // of its own.
                        composer.startReplaceGroup(132027999);
                        boolean changedInstance = composer.changedInstance(accountSyncer);
                        Object nextSlot = composer.rememberedValue();
                        // Every handler below follows the same rule. The stored slot is reused
                        // unless changedInstance reports that the receiver changed or the slot still holds the
                        // empty marker. Only then is a new adapter built and stored with updateRememberedValue. Reuse
                        // keeps the handler object identical across passes while the receiver
                        // stays the same.
                        if (changedInstance || nextSlot == empty) {
                            // ActionRunner is built with 0 for methods that take no argument, and
                            // FunctionReferenceAdapter with 1 for methods that take one. The name
                            // and descriptor strings must match the target method, for example
                            // "acceptOnboarding()V" for a void method with no parameters. Adapters
                            // of the first kind are cast to Function0 further down, and those of the
                            // second kind to Function1.
                            nextSlot = new ActionRunner(0, accountSyncer, MainViewModel.class, "acceptOnboarding", "acceptOnboarding()V", 0, 3);
                            composer.updateRememberedValue(nextSlot);
                        }
                        KFunction taskBase = (KFunction) nextSlot;
                        // The view model is fetched again for each block rather than reusing
                        // accountSyncer. Each block then checks its own receiver with changedInstance.
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer2 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132030594);
                        boolean changedInstance2 = composer.changedInstance(accountSyncer2);
                        Object nextSlot2 = composer.rememberedValue();
                        if (changedInstance2 || nextSlot2 == empty) {
                            nextSlot2 = new ActionRunner(0, accountSyncer2, MainViewModel.class, "acceptVpnDisclosure", "acceptVpnDisclosure()V", 0, 9);
                            composer.updateRememberedValue(nextSlot2);
                        }
                        KFunction taskBase2 = (KFunction) nextSlot2;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer3 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132032898);
                        boolean changedInstance3 = composer.changedInstance(accountSyncer3);
                        Object nextSlot3 = composer.rememberedValue();
                        if (changedInstance3 || nextSlot3 == empty) {
                            nextSlot3 = new ActionRunner(0, accountSyncer3, MainViewModel.class, "refreshInBackground", "refreshInBackground()V", 0, 16);
                            composer.updateRememberedValue(nextSlot3);
                        }
                        KFunction taskBase3 = (KFunction) nextSlot3;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer4 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132035322);
                        boolean changedInstance4 = composer.changedInstance(accountSyncer4);
                        Object nextSlot4 = composer.rememberedValue();
                        if (changedInstance4 || nextSlot4 == empty) {
                            nextSlot4 = new ActionRunner(0, accountSyncer4, MainViewModel.class, "clearNotice", "clearNotice()V", 0, 18);
                            composer.updateRememberedValue(nextSlot4);
                        }
                        KFunction taskBase4 = (KFunction) nextSlot4;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer5 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132037762);
                        boolean changedInstance5 = composer.changedInstance(accountSyncer5);
                        Object nextSlot5 = composer.rememberedValue();
                        if (changedInstance5 || nextSlot5 == empty) {
                            nextSlot5 = new ActionRunner(0, accountSyncer5, MainViewModel.class, "dismissAnnouncement", "dismissAnnouncement()V", 0, 19);
                            composer.updateRememberedValue(nextSlot5);
                        }
                        KFunction taskBase5 = (KFunction) nextSlot5;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer6 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132041808);
                        boolean changedInstance6 = composer.changedInstance(accountSyncer6);
                        Object nextSlot6 = composer.rememberedValue();
                        if (changedInstance6 || nextSlot6 == empty) {
                            nextSlot6 = new ActionRunner(0, accountSyncer6, MainViewModel.class, "dismissPaymentSuccessNotification", "dismissPaymentSuccessNotification()V", 0, 20);
                            composer.updateRememberedValue(nextSlot6);
                        }
                        KFunction taskBase6 = (KFunction) nextSlot6;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer7 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132046288);
                        boolean changedInstance7 = composer.changedInstance(accountSyncer7);
                        Object nextSlot7 = composer.rememberedValue();
                        if (changedInstance7 || nextSlot7 == empty) {
                            nextSlot7 = new ActionRunner(0, accountSyncer7, MainViewModel.class, "dismissReferralFriendNotification", "dismissReferralFriendNotification()V", 0, 21);
                            composer.updateRememberedValue(nextSlot7);
                        }
                        KFunction taskBase7 = (KFunction) nextSlot7;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer8 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132050702);
                        boolean changedInstance8 = composer.changedInstance(accountSyncer8);
                        Object nextSlot8 = composer.rememberedValue();
                        if (changedInstance8 || nextSlot8 == empty) {
                            nextSlot8 = new ActionRunner(0, accountSyncer8, MainViewModel.class, "dismissTrafficQuotaNotification", "dismissTrafficQuotaNotification()V", 0, 22);
                            composer.updateRememberedValue(nextSlot8);
                        }
                        KFunction taskBase8 = (KFunction) nextSlot8;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer9 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132055252);
                        boolean changedInstance9 = composer.changedInstance(accountSyncer9);
                        Object nextSlot9 = composer.rememberedValue();
                        if (changedInstance9 || nextSlot9 == empty) {
                            nextSlot9 = new ActionRunner(0, accountSyncer9, MainViewModel.class, "dismissSubscriptionExpiryNotification", "dismissSubscriptionExpiryNotification()V", 0, 23);
                            composer.updateRememberedValue(nextSlot9);
                        }
                        KFunction taskBase9 = (KFunction) nextSlot9;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer10 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132058432);
                        boolean changedInstance10 = composer.changedInstance(accountSyncer10);
                        Object nextSlot10 = composer.rememberedValue();
                        if (changedInstance10 || nextSlot10 == empty) {
                            nextSlot10 = new ActionRunner(0, accountSyncer10, MainViewModel.class, "dismissSoftUpdate", "dismissSoftUpdate()V", 0, 4);
                            composer.updateRememberedValue(nextSlot10);
                        }
                        KFunction taskBase10 = (KFunction) nextSlot10;
                        // This closes the last view-model block. The handlers that follow target
                        // the activity itself, so they are keyed through changedInstance(mainActivity) instead.
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132061045);
                        boolean changedInstance11 = composer.changedInstance(mainActivity);
                        Object nextSlot11 = composer.rememberedValue();
                        if (changedInstance11 || nextSlot11 == empty) {
                            // startUpdateDownload takes a ForceUpdateDecision, so this reference
                            // is built with 1 and later cast to Function1.
                            nextSlot11 = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "startUpdateDownload", "startUpdateDownload(Lru/fennevo/vpn/core/model/ForceUpdateDecision;)V", 0, 3);
                            composer.updateRememberedValue(nextSlot11);
                        }
                        KFunction taskBase11 = (KFunction) nextSlot11;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132063129);
                        boolean changedInstance12 = composer.changedInstance(mainActivity);
                        Object nextSlot12 = composer.rememberedValue();
                        if (changedInstance12 || nextSlot12 == empty) {
                            nextSlot12 = new ActionRunner(0, mainActivity, MainActivity.class, "installDownloadedApk", "installDownloadedApk()V", 0, 5);
                            composer.updateRememberedValue(nextSlot12);
                        }
                        KFunction taskBase12 = (KFunction) nextSlot12;
                        composer.endReplaceGroup();
                        // The count is read from the activity during composition and handed to
                        // mainScreen as a plain int.
                        int iIntValue = ((Number) mainActivity.supportRequestCount.getValue()).intValue();
                        composer.startReplaceGroup(132097874);
                        boolean changedInstance13 = composer.changedInstance(mainActivity);
                        Object nextSlot13 = composer.rememberedValue();
                        if (changedInstance13 || nextSlot13 == empty) {
                            nextSlot13 = new ActionRunner(0, mainActivity, MainActivity.class, "openSupportEmail", "openSupportEmail()V", 0, 6);
                            composer.updateRememberedValue(nextSlot13);
                        }
                        KFunction taskBase13 = (KFunction) nextSlot13;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132110064);
                        boolean changedInstance14 = composer.changedInstance(mainActivity);
                        Object nextSlot14 = composer.rememberedValue();
                        if (changedInstance14 || nextSlot14 == empty) {
                            nextSlot14 = new ActionRunner(0, mainActivity, MainActivity.class, "handleVpnClick", "handleVpnClick()V", 0, 7);
                            composer.updateRememberedValue(nextSlot14);
                        }
                        KFunction taskBase14 = (KFunction) nextSlot14;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132112049);
                        boolean changedInstance15 = composer.changedInstance(mainActivity);
                        Object nextSlot15 = composer.rememberedValue();
                        if (changedInstance15 || nextSlot15 == empty) {
                            nextSlot15 = new ActionRunner(0, mainActivity, MainActivity.class, "openVpnSettings", "openVpnSettings()V", 0, 8);
                            composer.updateRememberedValue(nextSlot15);
                        }
                        KFunction taskBase15 = (KFunction) nextSlot15;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer11 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132113977);
                        boolean changedInstance16 = composer.changedInstance(accountSyncer11);
                        Object nextSlot16 = composer.rememberedValue();
                        if (changedInstance16 || nextSlot16 == empty) {
                            nextSlot16 = new FunctionReferenceAdapter(1, accountSyncer11, MainViewModel.class, "selectNode", "selectNode(Ljava/lang/String;)V", 0, 4);
                            composer.updateRememberedValue(nextSlot16);
                        }
                        KFunction taskBase16 = (KFunction) nextSlot16;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer12 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132116384);
                        boolean changedInstance17 = composer.changedInstance(accountSyncer12);
                        Object nextSlot17 = composer.rememberedValue();
                        if (changedInstance17 || nextSlot17 == empty) {
                            nextSlot17 = new FunctionReferenceAdapter(1, accountSyncer12, MainViewModel.class, "selectVpnProtocol", "selectVpnProtocol(Lru/fennevo/vpn/core/model/VpnProtocol;)V", 0, 5);
                            composer.updateRememberedValue(nextSlot17);
                        }
                        KFunction taskBase17 = (KFunction) nextSlot17;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer13 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132119137);
                        boolean changedInstance18 = composer.changedInstance(accountSyncer13);
                        Object nextSlot18 = composer.rememberedValue();
                        if (changedInstance18 || nextSlot18 == empty) {
                            nextSlot18 = new FunctionReferenceAdapter(1, accountSyncer13, MainViewModel.class, "setSplitTunnelMode", "setSplitTunnelMode(Lru/fennevo/vpn/core/model/SplitTunnelMode;)V", 0, 6);
                            composer.updateRememberedValue(nextSlot18);
                        }
                        KFunction taskBase18 = (KFunction) nextSlot18;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer14 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132121991);
                        boolean changedInstance19 = composer.changedInstance(accountSyncer14);
                        Object nextSlot19 = composer.rememberedValue();
                        if (changedInstance19 || nextSlot19 == empty) {
                            nextSlot19 = new FunctionReferenceAdapter(1, accountSyncer14, MainViewModel.class, "toggleSplitTunnelPackage", "toggleSplitTunnelPackage(Ljava/lang/String;)V", 0, 7);
                            composer.updateRememberedValue(nextSlot19);
                        }
                        KFunction taskBase19 = (KFunction) nextSlot19;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer15 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132124998);
                        boolean changedInstance20 = composer.changedInstance(accountSyncer15);
                        Object nextSlot20 = composer.rememberedValue();
                        if (changedInstance20 || nextSlot20 == empty) {
                            nextSlot20 = new FunctionReferenceAdapter(1, accountSyncer15, MainViewModel.class, "updateSplitTunnelSearch", "updateSplitTunnelSearch(Ljava/lang/String;)V", 0, 8);
                            composer.updateRememberedValue(nextSlot20);
                        }
                        KFunction taskBase20 = (KFunction) nextSlot20;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer16 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132127912);
                        boolean changedInstance21 = composer.changedInstance(accountSyncer16);
                        Object nextSlot21 = composer.rememberedValue();
                        if (changedInstance21 || nextSlot21 == empty) {
                            nextSlot21 = new FunctionReferenceAdapter(1, accountSyncer16, MainViewModel.class, "setAutoConnectWifiEnabled", "setAutoConnectWifiEnabled(Z)V", 0, 9);
                            composer.updateRememberedValue(nextSlot21);
                        }
                        KFunction taskBase21 = (KFunction) nextSlot21;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer17 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132130720);
                        boolean changedInstance22 = composer.changedInstance(accountSyncer17);
                        Object nextSlot22 = composer.rememberedValue();
                        if (changedInstance22 || nextSlot22 == empty) {
                            nextSlot22 = new ActionRunner(0, accountSyncer17, MainViewModel.class, "submitDiagnostics", "submitDiagnostics()V", 0, 10);
                            composer.updateRememberedValue(nextSlot22);
                        }
                        KFunction taskBase22 = (KFunction) nextSlot22;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer18 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132133409);
                        boolean changedInstance23 = composer.changedInstance(accountSyncer18);
                        Object nextSlot23 = composer.rememberedValue();
                        if (changedInstance23 || nextSlot23 == empty) {
                            nextSlot23 = new FunctionReferenceAdapter(1, accountSyncer18, MainViewModel.class, "setSupportChatOpen", "setSupportChatOpen(Z)V", 0, 10);
                            composer.updateRememberedValue(nextSlot23);
                        }
                        KFunction taskBase23 = (KFunction) nextSlot23;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer19 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132154728);
                        boolean changedInstance24 = composer.changedInstance(accountSyncer19);
                        Object nextSlot24 = composer.rememberedValue();
                        if (changedInstance24 || nextSlot24 == empty) {
                            nextSlot24 = new ActionRunner(0, accountSyncer19, MainViewModel.class, "closeCurrentSupportTicket", "closeCurrentSupportTicket()V", 0, 11);
                            composer.updateRememberedValue(nextSlot24);
                        }
                        KFunction taskBase24 = (KFunction) nextSlot24;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer20 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132157602);
                        boolean changedInstance25 = composer.changedInstance(accountSyncer20);
                        Object nextSlot25 = composer.rememberedValue();
                        if (changedInstance25 || nextSlot25 == empty) {
                            nextSlot25 = new ActionRunner(0, accountSyncer20, MainViewModel.class, "startNewSupportChat", "startNewSupportChat()V", 0, 12);
                            composer.updateRememberedValue(nextSlot25);
                        }
                        KFunction taskBase25 = (KFunction) nextSlot25;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer21 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132160368);
                        boolean changedInstance26 = composer.changedInstance(accountSyncer21);
                        Object nextSlot26 = composer.rememberedValue();
                        if (changedInstance26 || nextSlot26 == empty) {
                            nextSlot26 = new ActionRunner(0, accountSyncer21, MainViewModel.class, "refreshSupportTicketsInBackground", "refreshSupportTicketsInBackground()V", 0, 13);
                            composer.updateRememberedValue(nextSlot26);
                        }
                        KFunction taskBase26 = (KFunction) nextSlot26;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer22 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132163424);
                        boolean changedInstance27 = composer.changedInstance(accountSyncer22);
                        Object nextSlot27 = composer.rememberedValue();
                        if (changedInstance27 || nextSlot27 == empty) {
                            nextSlot27 = new FunctionReferenceAdapter(1, accountSyncer22, MainViewModel.class, "openSupportTicket", "openSupportTicket(Ljava/lang/String;)V", 0, 11);
                            composer.updateRememberedValue(nextSlot27);
                        }
                        KFunction taskBase27 = (KFunction) nextSlot27;
                        composer.endReplaceGroup();
                        // The pending attachment is read from the activity rather than from
                        // VpnUiState, and it is passed to mainScreen exactly as read.
                        SupportPendingAttachment supportPendingAttachment = (SupportPendingAttachment) mainActivity.pendingAttachment.getValue();
                        composer.startReplaceGroup(132187160);
                        boolean changedInstance28 = composer.changedInstance(mainActivity);
                        Object nextSlot28 = composer.rememberedValue();
                        if (changedInstance28 || nextSlot28 == empty) {
                            nextSlot28 = new ActionRunner(0, mainActivity, MainActivity.class, "clearSupportAttachment", "clearSupportAttachment()V", 0, 14);
                            composer.updateRememberedValue(nextSlot28);
                        }
                        KFunction taskBase28 = (KFunction) nextSlot28;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer23 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132189564);
                        boolean changedInstance29 = composer.changedInstance(accountSyncer23);
                        Object nextSlot29 = composer.rememberedValue();
                        if (changedInstance29 || nextSlot29 == empty) {
                            nextSlot29 = new ActionRunner(0, accountSyncer23, MainViewModel.class, "deleteAccount", "deleteAccount()V", 0, 15);
                            composer.updateRememberedValue(nextSlot29);
                        }
                        KFunction taskBase29 = (KFunction) nextSlot29;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer24 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132191806);
                        boolean changedInstance30 = composer.changedInstance(accountSyncer24);
                        Object nextSlot30 = composer.rememberedValue();
                        if (changedInstance30 || nextSlot30 == empty) {
                            nextSlot30 = new FunctionReferenceAdapter(1, accountSyncer24, MainViewModel.class, "redeemPromoCode", "redeemPromoCode(Ljava/lang/String;)V", 0, 12);
                            composer.updateRememberedValue(nextSlot30);
                        }
                        KFunction taskBase30 = (KFunction) nextSlot30;
                        composer.endReplaceGroup();
                        MainViewModel accountSyncer25 = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132193941);
                        boolean changedInstance31 = composer.changedInstance(accountSyncer25);
                        Object nextSlot31 = composer.rememberedValue();
                        if (changedInstance31 || nextSlot31 == empty) {
                            nextSlot31 = new ActionRunner(0, accountSyncer25, MainViewModel.class, "logout", "logout()V", 0, 17);
                            composer.updateRememberedValue(nextSlot31);
                        }
                        KFunction taskBase31 = (KFunction) nextSlot31;
                        composer.endReplaceGroup();
                        Function0 invokable = (Function0) taskBase;
                        Function0 invokable2 = (Function0) taskBase2;
                        composer.startReplaceGroup(132065629);
                        CoroutineScope coroutineScope = (CoroutineScope) callbacksRef;
                        // The single | rather than || makes changedInstance run for both the scope and the
                        // activity on every pass. The number of changedInstance calls therefore stays the same
                        // whatever the first result is. The handler is rebuilt when either input
                        // changed.
                        boolean changedInstance32 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot32 = composer.rememberedValue();
                        if (changedInstance32 || nextSlot32 == empty) {
                            nextSlot32 = new CoroutineActionHandler(coroutineScope, mainActivity, 0);
                            composer.updateRememberedValue(nextSlot32);
                        }
                        Function2 composableLambda = (Function2) nextSlot32;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132074184);
                        boolean changedInstance33 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot33 = composer.rememberedValue();
                        if (changedInstance33 || nextSlot33 == empty) {
                            nextSlot33 = new MultiActionHandler(coroutineScope, 0, mainActivity);
                            composer.updateRememberedValue(nextSlot33);
                        }
                        Function3 valueCallback = (Function3) nextSlot33;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132082958);
                        // This block checks the activity before the scope, and the two-argument
                        // SupportEventHandler constructor takes them in that order. The
                        // three-argument form used at 375 and 436 takes the scope first, followed
                        // by a number.
                        boolean changedInstance34 = composer.changedInstance(mainActivity) | composer.changedInstance(coroutineScope);
                        Object nextSlot34 = composer.rememberedValue();
                        if (changedInstance34 || nextSlot34 == empty) {
                            nextSlot34 = new SupportEventHandler(mainActivity, coroutineScope);
                            composer.updateRememberedValue(nextSlot34);
                        }
                        Function1 clickCallback = (Function1) nextSlot34;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132088068);
                        boolean changedInstance35 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot35 = composer.rememberedValue();
                        if (changedInstance35 || nextSlot35 == empty) {
                            nextSlot35 = new SupportEventHandler(coroutineScope, mainActivity, 2);
                            composer.updateRememberedValue(nextSlot35);
                        }
                        Function1 clickCallback2 = (Function1) nextSlot35;
                        composer.endReplaceGroup();
                        Function0 invokable3 = (Function0) taskBase13;
                        composer.startReplaceGroup(132100020);
                        boolean changedInstance36 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot36 = composer.rememberedValue();
                        if (changedInstance36 || nextSlot36 == empty) {
                            nextSlot36 = new CoroutineActionHandler(coroutineScope, mainActivity, 1);
                            composer.updateRememberedValue(nextSlot36);
                        }
                        Function2 composableLambda2 = (Function2) nextSlot36;
                        composer.endReplaceGroup();
                        Function0 invokable4 = (Function0) taskBase3;
                        Function0 invokable5 = (Function0) taskBase4;
                        Function0 invokable6 = (Function0) taskBase5;
                        Function0 invokable7 = (Function0) taskBase6;
                        Function0 invokable8 = (Function0) taskBase7;
                        Function0 invokable9 = (Function0) taskBase8;
                        Function0 invokable10 = (Function0) taskBase9;
                        Function0 invokable11 = (Function0) taskBase10;
                        Function1 clickCallback3 = (Function1) taskBase11;
                        Function0 invokable12 = (Function0) taskBase12;
                        composer.startReplaceGroup(132107839);
                        boolean changedInstance37 = composer.changedInstance(mainActivity);
                        Object nextSlot37 = composer.rememberedValue();
                        if (changedInstance37 || nextSlot37 == empty) {
                            nextSlot37 = new ActionDispatcher(4, mainActivity);
                            composer.updateRememberedValue(nextSlot37);
                        }
                        Function1 clickCallback4 = (Function1) nextSlot37;
                        composer.endReplaceGroup();
                        Function0 invokable13 = (Function0) taskBase14;
                        Function0 invokable14 = (Function0) taskBase15;
                        Function1 clickCallback5 = (Function1) taskBase16;
                        Function1 clickCallback6 = (Function1) taskBase17;
                        Function1 clickCallback7 = (Function1) taskBase18;
                        Function1 clickCallback8 = (Function1) taskBase19;
                        Function1 clickCallback9 = (Function1) taskBase20;
                        Function1 clickCallback10 = (Function1) taskBase21;
                        Function0 invokable15 = (Function0) taskBase22;
                        Function1 clickCallback11 = (Function1) taskBase23;
                        composer.startReplaceGroup(132136504);
                        boolean changedInstance38 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot38 = composer.rememberedValue();
                        if (changedInstance38 || nextSlot38 == empty) {
                            nextSlot38 = new CoroutineActionHandler(coroutineScope, mainActivity, 2);
                            composer.updateRememberedValue(nextSlot38);
                        }
                        Function2 composableLambda3 = (Function2) nextSlot38;
                        composer.endReplaceGroup();
                        Function0 invokable16 = (Function0) taskBase24;
                        Function0 invokable17 = (Function0) taskBase25;
                        Function0 invokable18 = (Function0) taskBase26;
                        Function1 clickCallback12 = (Function1) taskBase27;
                        composer.startReplaceGroup(132166260);
                        boolean changedInstance39 = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object nextSlot39 = composer.rememberedValue();
                        if (changedInstance39 || nextSlot39 == empty) {
                            nextSlot39 = new SupportEventHandler(coroutineScope, mainActivity, 0);
                            composer.updateRememberedValue(nextSlot39);
                        }
                        Function1 clickCallback13 = (Function1) nextSlot39;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132176109);
                        boolean changedInstance40 = composer.changedInstance(mainActivity);
                        Object nextSlot40 = composer.rememberedValue();
                        if (changedInstance40 || nextSlot40 == empty) {
                            nextSlot40 = new PaymentActivityActions(mainActivity, 2);
                            composer.updateRememberedValue(nextSlot40);
                        }
                        Function0 invokable19 = (Function0) nextSlot40;
                        composer.endReplaceGroup();
                        // mainScreen takes its handlers by position, and many of them share a
                        // type. Swapping two Function0 or two Function1 arguments still compiles but
                        // wires a button to the wrong action. Keep this list in step with the
                        // order the handlers are built above. The five trailing zeros follow the
                        // composer.
                        AppScreens.AppContent(vpnUiState, updateDownloadState, invokable, invokable2, composableLambda, valueCallback, clickCallback, clickCallback2, iIntValue, invokable3, composableLambda2, invokable4, invokable5, invokable6, invokable7, invokable8, invokable9, invokable10, invokable11, clickCallback3, invokable12, clickCallback4, invokable13, invokable14, clickCallback5, clickCallback6, clickCallback7, clickCallback8, clickCallback9, clickCallback10, invokable15, clickCallback11, composableLambda3, invokable16, invokable17, invokable18, clickCallback12, clickCallback13, supportPendingAttachment, invokable19, (Function0) taskBase28, (Function0) taskBase29, (Function1) taskBase30, (Function0) taskBase31, composer, 0, 0, 0, 0, 0);
                        // The holder is read again here instead of reusing vpnUiState from 79,
                        // though both come from the same holder. The group opened at 452 is
                        // present whether or not the URL is null and is closed at 492, so only its
                        // contents come and go.
                        String str = ((VpnUiState) mutableStateHolder.getValue()).paymentCheckoutUrl;
                        composer.startReplaceGroup(132197647);
                        // The checkout screen is composed only while paymentCheckoutUrl is
                        // non-null. A null URL skips its four handlers entirely, and no slots are
                        // read for them.
                        if (str != null) {
                            composer.startReplaceGroup(-1796263770);
                            boolean changedInstance41 = composer.changedInstance(mainActivity);
                            Object nextSlot41 = composer.rememberedValue();
                            if (changedInstance41 || nextSlot41 == empty) {
                                nextSlot41 = new PaymentActivityActions(mainActivity, 3);
                                composer.updateRememberedValue(nextSlot41);
                            }
                            Function0 invokable20 = (Function0) nextSlot41;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796258839);
                            boolean changedInstance42 = composer.changedInstance(mainActivity);
                            Object nextSlot42 = composer.rememberedValue();
                            if (changedInstance42 || nextSlot42 == empty) {
                                nextSlot42 = new PaymentActivityActions(mainActivity, 4);
                                composer.updateRememberedValue(nextSlot42);
                            }
                            Function0 invokable21 = (Function0) nextSlot42;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796253914);
                            boolean changedInstance43 = composer.changedInstance(mainActivity);
                            Object nextSlot43 = composer.rememberedValue();
                            if (changedInstance43 || nextSlot43 == empty) {
                                nextSlot43 = new PaymentActivityActions(mainActivity, 5);
                                composer.updateRememberedValue(nextSlot43);
                            }
                            Function0 invokable22 = (Function0) nextSlot43;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796249104);
                            boolean changedInstance44 = composer.changedInstance(mainActivity);
                            Object nextSlot44 = composer.rememberedValue();
                            if (changedInstance44 || nextSlot44 == empty) {
                                // openExternalLink returns a boolean, unlike the other method
                                // references here, which all return void.
                                nextSlot44 = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "openExternalLink", "openExternalLink(Ljava/lang/String;)Z", 0, 13);
                                composer.updateRememberedValue(nextSlot44);
                            }
                            KFunction taskBase32 = (KFunction) nextSlot44;
                            composer.endReplaceGroup();
                            // This passes the same fill modifier that was applied to the outer
                            // layout node at 61. The checkout screen is composed after mainScreen,
                            // inside that same node.
                            PaymentScreens.paymentScreen(str, invokable20, invokable21, invokable22, (Function1) taskBase32, modifier, composer, 196608);
                        }
                        composer.endReplaceGroup();
                        // This is the only endNode() in this body. It comes last, after every group
                        // opened above has been closed by its endReplaceGroup().
                        composer.endNode();
                    }
                    return unit;
                }
            default: {
                        Composer composer = (Composer) composerArg;
                        // The skip rule here is the same as in kind 0.
                        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            AppUpdateDownloadState appUpdateDownloadState = (AppUpdateDownloadState) ownerRef;
                            // The label is picked by the status ordinal. Ordinals 3, 4 and 5 each
                            // have their own string resource, and every other ordinal falls back
                            // to the first one. Reordering the enum constants changes which label
                            // appears. The enabled check below compares constants by identity and
                            // would not move with it.
                            String strZ = StringResources_androidKt.stringResource(appUpdateDownloadState.status.ordinal() != 3 ? appUpdateDownloadState.status.ordinal() != 4 ? appUpdateDownloadState.status.ordinal() != 5 ? 2131624028 : 2131624435 : 2131624429 : 2131624426, composer, 0);
                            composer.startReplaceGroup(1149079936);
                            // changed is used for the state and both lambdas, and changedInstance for the decision.
                            // All four results are joined with | so that every check runs on every
                            // pass. The action is rebuilt when any one of them changed.
                            boolean zF = composer.changed(appUpdateDownloadState) | composer.changed((Function0) callbacksRef) | composer.changed((Function1) holderRef) | composer.changedInstance((ForceUpdateDecision) valueHolderRef);
                            Object objH = composer.rememberedValue();
                            if (zF || objH == empty) {
                                objH = new UpdateCheckAction(appUpdateDownloadState, (Function0) callbacksRef, (Function1) holderRef, (ForceUpdateDecision) valueHolderRef, 1);
                                composer.updateRememberedValue(objH);
                            }
                            composer.endReplaceGroup();
                            // The button is disabled while status is Resolving, Downloading or
                            // Installing, and enabled for every other status. Its action therefore
                            // cannot be triggered in those three states.
                            ButtonComposable.Button(strZ, (Function0) objH, null, (appUpdateDownloadState.status == UpdateStatus.Resolving || appUpdateDownloadState.status == UpdateStatus.Downloading || appUpdateDownloadState.status == UpdateStatus.Installing) ? false : true, null, composer, 0, 20);
                        }
                        return unit;
                    }
        }
    }
}
