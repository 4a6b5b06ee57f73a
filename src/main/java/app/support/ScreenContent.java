/*
 * Builds the composable body for two screens as one Function2. The Compose runtime calls it with a
 * Composer and a changed-flags number, and the kind fixed at construction picks the branch. Kind 0
 * opens one full-size Box layout node and reads the VPN UI state and the update download state
 * from their State holders. It then builds and remembers the action handlers that target the
 * MainActivity, its MainViewModel or the coroutine scope, and passes them with the state to
 * AppScreens.AppContent. While the UI state carries a checkout URL, the same node also hosts
 * PaymentScreens.paymentScreen. Any other kind draws one update button whose label and enabled
 * flag come from the download status and whose click action is remembered across passes.
 */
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

import ru.fennevo.vpn.R;
import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Implements the raw Function2, so invoke receives plain Objects and casts them itself. A wrong
 * argument type shows up as a ClassCastException during composition rather than at compile time.
 * Every path through invoke returns Unit.INSTANCE.
 */
public final class ScreenContent implements Function2 {
    /**
     * Selects the branch in invoke and decides how the four Object fields are cast. 0 builds the
     * main screen, and any other value, such as 1 or -1, falls to the update-button branch.
     */
    public final int kind;
    /**
     * Cast to MainActivity when kind is 0 and to AppUpdateDownloadState otherwise. Nothing checks
     * the type at construction, so a mismatch only fails once invoke runs.
     */
    public final Object owner;
    /**
     * In the main branch this is the CoroutineScope given to the scope-based handlers. In the
     * other branch it is the Function0 captured by the update action, and it is compared with
     * changed, so a callback not equal to the previous one rebuilds that action.
     */
    public final Object callbacks;
    /**
     * In the main branch this is the State whose value is the VpnUiState, read twice per pass. In
     * the update branch it is the Function1 captured by the action.
     */
    public final Object holder;
    /**
     * Either the State of the AppUpdateDownloadState or the ForceUpdateDecision given to the
     * update action. The decision is compared with changedInstance, which goes by reference, so an
     * equal but distinct decision still rebuilds the action.
     */
    public final Object valueHolder;

    /**
     * For kind 0, owner must be the MainActivity and callbacks the CoroutineScope. Holder and
     * valueHolder must be the State holders of VpnUiState and AppUpdateDownloadState. For any
     * other kind, owner is the AppUpdateDownloadState, callbacks a Function0, holder a Function1 and
     * valueHolder a ForceUpdateDecision.
     */
    public ScreenContent(Object owner, Object callbacks, Object holder, Object valueHolder, int kind) {
        // Only stores the references given. No argument is validated or copied, so the objects
        // stay shared with the caller.
        this.kind = kind;
        this.owner = owner;
        this.callbacks = callbacks;
        this.holder = holder;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches hand back this same Unit instance, as a composable lambda is expected to.
        Unit unit = Unit.INSTANCE;
        // The marker held by a slot that has never been written. Each remember block compares
        // against it by identity, which is how the first composition ends up building every
        // handler.
        Object empty = Composer.Companion.getEmpty();
        // Local copies of the final fields. They never change after construction, so one
        // ScreenContent always takes the same branch with the same inputs.
        Object valueHolderRef = valueHolder;
        Object holderRef = holder;
        Object callbacksRef = callbacks;
        Object ownerRef = owner;
        // Only kind 0 has its own case, and the default handles every other value.
        switch (kind) {
            case 0: {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of changedArg equal 2 and getSkipping() holds, the whole body is
                    // skipped through skipToGroupEnd(). With any other bit pattern, such as 0 or 3, the body
                    // always runs.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        // Skipping leaves the node, its remembered handlers and the child screens
                        // from the previous pass exactly as they were.
                        composer.skipToGroupEnd();
                    } else {
                        // fillMaxSize with fraction 1.0f takes the full incoming width and height.
                        // This same modifier object is passed again to the checkout screen further
                        // down.
                        Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                        // A Box policy with top-left alignment and no propagation of minimum
                        // constraints. Children are placed at the top-left corner, and a later
                        // child is drawn above an earlier one, so the checkout screen appears over
                        // the main content.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        // The hash and the locals map are read before startReusableNode, so they
                        // describe this position in the composition. Both are written onto the
                        // node below.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // Resolves any composed modifier elements against this composer before the
                        // node receives the modifier.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion composableGlobals = ComposeUiNode.Companion;
                        composableGlobals.getClass();
                        // The node constructor is only used while the composer is inserting. On
                        // later passes the existing node is reused and the factory goes unused.
                        Function0 factory = composableGlobals.getConstructor();
                        // Opens the node that every child composed below attaches to. The single
                        // endNode at the end of this branch closes it.
                        composer.startReusableNode();
                        // getInserting() selects between createNode(factory) and useNode(). The setters below run in both
                        // cases.
                        if (composer.getInserting()) {
                            // createNode runs only on the first pass at this position, or when the
                            // group is inserted again after being removed.
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Each Updater set call writes its value through the given setter only
                        // when inserting or when the value differs from the stored one. An
                        // unchanged measure policy therefore costs no node update.
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, composableGlobals.getSetMeasurePolicy());
                        // The composition locals captured before the node opened are handed to the
                        // node here.
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, composableGlobals.getSetResolvedCompositionLocals());
                        // The key-hash setter is fetched first because its write below is guarded
                        // by a hand-written remembered-value check instead of an Updater call.
                        Function2 setter = composableGlobals.getSetCompositeKeyHash();
                        // The key hash is written when getInserting() holds or when the stored value differs
                        // from keyHash. An unchanged hash therefore causes no write.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            // apply queues the setter to run on the node with keyHash when the
                            // composer applies its changes.
                            composer.apply(keyHash, setter);
                        }
                        // The modifier is the last node property written, and materialized is the
                        // resolved form of the fill modifier.
                        KotlinMangledCalls.call(Updater.class, "set-impl", composer, materialized, composableGlobals.getSetModifier());
                        // Reading both State values during composition subscribes this body to
                        // them, so a new VpnUiState or AppUpdateDownloadState makes it compose
                        // again. The casts fail if the holders carry other types.
                        State uiStateHolder = (State) holderRef;
                        VpnUiState vpnUiState = (VpnUiState) uiStateHolder.getValue();
                        AppUpdateDownloadState updateDownloadState = (AppUpdateDownloadState) ((State) valueHolderRef).getValue();
                        // The activity is the receiver for the handlers that call its own methods
                        // and the source of the view model for the rest.
                        MainActivity mainActivity = (MainActivity) ownerRef;
                        MainViewModel acceptOnboardingViewModel = mainActivity.getMainViewModel();
                        // Every startReplaceGroup in this body is matched by a later endReplaceGroup. The match is
                        // either a direct call or one made just before a view-model fetch, which
                        // is followed by the start of the next block. Adding, removing or reordering a
                        // block means keeping that pairing intact and giving the new block a key
                        // of its own.
                        composer.startReplaceGroup(132027999);
                        // changedInstance compares by reference and takes a slot of its own, so it
                        // must run before rememberedValue. Swapping the two calls would read a
                        // different slot.
                        boolean acceptOnboardingChanged = composer.changedInstance(acceptOnboardingViewModel);
                        // On the first pass this returns the empty marker, so the adapter below is
                        // always built then.
                        Object acceptOnboardingSlot = composer.rememberedValue();
                        // Every handler below follows the same rule. The stored slot is reused
                        // unless changedInstance reports that the receiver changed or the slot still holds the
                        // empty marker. Only then is a new adapter built and stored with updateRememberedValue. Reuse
                        // keeps the handler object identical across passes while the receiver
                        // stays the same.
                        if (acceptOnboardingChanged || acceptOnboardingSlot == empty) {
                            // ActionRunner is built with 0 for methods that take no argument, and
                            // FunctionReferenceAdapter with 1 for methods that take one. The name
                            // and descriptor strings must match the target method, for example
                            // "acceptOnboarding()V" for a void method with no parameters. Adapters
                            // of the first kind are cast to Function0 further down, and those of the
                            // second kind to Function1.
                            acceptOnboardingSlot = new ActionRunner(0, acceptOnboardingViewModel, MainViewModel.class, "acceptOnboarding", "acceptOnboarding()V", 0, 3);
                            composer.updateRememberedValue(acceptOnboardingSlot);
                        }
                        // Kept as a KFunction here and cast to Function0 only when the arguments
                        // for AppContent are gathered.
                        KFunction acceptOnboardingRef = (KFunction) acceptOnboardingSlot;
                        // The view model is fetched again for each block rather than reusing
                        // the first one. Each block then checks its own receiver with changedInstance.
                        composer.endReplaceGroup();
                        MainViewModel acceptVpnDisclosureViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132030594);
                        boolean acceptVpnDisclosureChanged = composer.changedInstance(acceptVpnDisclosureViewModel);
                        Object acceptVpnDisclosureSlot = composer.rememberedValue();
                        if (acceptVpnDisclosureChanged || acceptVpnDisclosureSlot == empty) {
                            // Same shape as the previous block with a different target method. The
                            // last ActionRunner number differs for each method in this body and is
                            // passed through as it stands.
                            acceptVpnDisclosureSlot = new ActionRunner(0, acceptVpnDisclosureViewModel, MainViewModel.class, "acceptVpnDisclosure", "acceptVpnDisclosure()V", 0, 9);
                            composer.updateRememberedValue(acceptVpnDisclosureSlot);
                        }
                        KFunction acceptVpnDisclosureRef = (KFunction) acceptVpnDisclosureSlot;
                        composer.endReplaceGroup();
                        MainViewModel refreshViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132032898);
                        boolean refreshChanged = composer.changedInstance(refreshViewModel);
                        Object refreshSlot = composer.rememberedValue();
                        if (refreshChanged || refreshSlot == empty) {
                            // refreshInBackground is another no-argument method on the same
                            // receiver, so its adapter is cast to Function0 later like the others.
                            refreshSlot = new ActionRunner(0, refreshViewModel, MainViewModel.class, "refreshInBackground", "refreshInBackground()V", 0, 16);
                            composer.updateRememberedValue(refreshSlot);
                        }
                        KFunction refreshRef = (KFunction) refreshSlot;
                        composer.endReplaceGroup();
                        MainViewModel clearNoticeViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132035322);
                        boolean clearNoticeChanged = composer.changedInstance(clearNoticeViewModel);
                        Object clearNoticeSlot = composer.rememberedValue();
                        if (clearNoticeChanged || clearNoticeSlot == empty) {
                            clearNoticeSlot = new ActionRunner(0, clearNoticeViewModel, MainViewModel.class, "clearNotice", "clearNotice()V", 0, 18);
                            composer.updateRememberedValue(clearNoticeSlot);
                        }
                        KFunction clearNoticeRef = (KFunction) clearNoticeSlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissAnnouncementViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132037762);
                        boolean dismissAnnouncementChanged = composer.changedInstance(dismissAnnouncementViewModel);
                        Object dismissAnnouncementSlot = composer.rememberedValue();
                        if (dismissAnnouncementChanged || dismissAnnouncementSlot == empty) {
                            dismissAnnouncementSlot = new ActionRunner(0, dismissAnnouncementViewModel, MainViewModel.class, "dismissAnnouncement", "dismissAnnouncement()V", 0, 19);
                            composer.updateRememberedValue(dismissAnnouncementSlot);
                        }
                        KFunction dismissAnnouncementRef = (KFunction) dismissAnnouncementSlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissPaymentSuccessViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132041808);
                        boolean dismissPaymentSuccessChanged = composer.changedInstance(dismissPaymentSuccessViewModel);
                        Object dismissPaymentSuccessSlot = composer.rememberedValue();
                        if (dismissPaymentSuccessChanged || dismissPaymentSuccessSlot == empty) {
                            dismissPaymentSuccessSlot = new ActionRunner(0, dismissPaymentSuccessViewModel, MainViewModel.class, "dismissPaymentSuccessNotification", "dismissPaymentSuccessNotification()V", 0, 20);
                            composer.updateRememberedValue(dismissPaymentSuccessSlot);
                        }
                        KFunction dismissPaymentSuccessRef = (KFunction) dismissPaymentSuccessSlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissReferralFriendViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132046288);
                        boolean dismissReferralFriendChanged = composer.changedInstance(dismissReferralFriendViewModel);
                        Object dismissReferralFriendSlot = composer.rememberedValue();
                        if (dismissReferralFriendChanged || dismissReferralFriendSlot == empty) {
                            dismissReferralFriendSlot = new ActionRunner(0, dismissReferralFriendViewModel, MainViewModel.class, "dismissReferralFriendNotification", "dismissReferralFriendNotification()V", 0, 21);
                            composer.updateRememberedValue(dismissReferralFriendSlot);
                        }
                        KFunction dismissReferralFriendRef = (KFunction) dismissReferralFriendSlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissTrafficQuotaViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132050702);
                        boolean dismissTrafficQuotaChanged = composer.changedInstance(dismissTrafficQuotaViewModel);
                        Object dismissTrafficQuotaSlot = composer.rememberedValue();
                        if (dismissTrafficQuotaChanged || dismissTrafficQuotaSlot == empty) {
                            dismissTrafficQuotaSlot = new ActionRunner(0, dismissTrafficQuotaViewModel, MainViewModel.class, "dismissTrafficQuotaNotification", "dismissTrafficQuotaNotification()V", 0, 22);
                            composer.updateRememberedValue(dismissTrafficQuotaSlot);
                        }
                        KFunction dismissTrafficQuotaRef = (KFunction) dismissTrafficQuotaSlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissSubscriptionExpiryViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132055252);
                        boolean dismissSubscriptionExpiryChanged = composer.changedInstance(dismissSubscriptionExpiryViewModel);
                        Object dismissSubscriptionExpirySlot = composer.rememberedValue();
                        if (dismissSubscriptionExpiryChanged || dismissSubscriptionExpirySlot == empty) {
                            dismissSubscriptionExpirySlot = new ActionRunner(0, dismissSubscriptionExpiryViewModel, MainViewModel.class, "dismissSubscriptionExpiryNotification", "dismissSubscriptionExpiryNotification()V", 0, 23);
                            composer.updateRememberedValue(dismissSubscriptionExpirySlot);
                        }
                        KFunction dismissSubscriptionExpiryRef = (KFunction) dismissSubscriptionExpirySlot;
                        composer.endReplaceGroup();
                        MainViewModel dismissSoftUpdateViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132058432);
                        boolean dismissSoftUpdateChanged = composer.changedInstance(dismissSoftUpdateViewModel);
                        Object dismissSoftUpdateSlot = composer.rememberedValue();
                        if (dismissSoftUpdateChanged || dismissSoftUpdateSlot == empty) {
                            // dismissSoftUpdate is the last of the first view-model run, and its
                            // reference is cast to Function0 at the gathering step.
                            dismissSoftUpdateSlot = new ActionRunner(0, dismissSoftUpdateViewModel, MainViewModel.class, "dismissSoftUpdate", "dismissSoftUpdate()V", 0, 4);
                            composer.updateRememberedValue(dismissSoftUpdateSlot);
                        }
                        KFunction dismissSoftUpdateRef = (KFunction) dismissSoftUpdateSlot;
                        // This closes the last view-model block. The handlers that follow target
                        // the activity itself, so they are keyed through changedInstance(mainActivity) instead.
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132061045);
                        // Keyed on the activity alone, because this reference and the next one
                        // capture no view model.
                        boolean startUpdateDownloadChanged = composer.changedInstance(mainActivity);
                        Object startUpdateDownloadSlot = composer.rememberedValue();
                        if (startUpdateDownloadChanged || startUpdateDownloadSlot == empty) {
                            // startUpdateDownload takes a ForceUpdateDecision, so this reference
                            // is built with 1 and later cast to Function1.
                            startUpdateDownloadSlot = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "startUpdateDownload", "startUpdateDownload(Lru/fennevo/vpn/core/model/ForceUpdateDecision;)V", 0, 3);
                            composer.updateRememberedValue(startUpdateDownloadSlot);
                        }
                        KFunction startUpdateDownloadRef = (KFunction) startUpdateDownloadSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132063129);
                        boolean installUpdateChanged = composer.changedInstance(mainActivity);
                        Object installUpdateSlot = composer.rememberedValue();
                        if (installUpdateChanged || installUpdateSlot == empty) {
                            // installDownloadedApk takes no argument, so ActionRunner is used
                            // here, unlike the one-argument download reference above.
                            installUpdateSlot = new ActionRunner(0, mainActivity, MainActivity.class, "installDownloadedApk", "installDownloadedApk()V", 0, 5);
                            composer.updateRememberedValue(installUpdateSlot);
                        }
                        KFunction installUpdateRef = (KFunction) installUpdateSlot;
                        composer.endReplaceGroup();
                        // The support count is data, not a handler, and is passed to AppContent as
                        // a plain int. The Number cast accepts whatever numeric type the state
                        // holds, and intValue narrows it to an int.
                        int supportRequestCount = ((Number) mainActivity.supportRequestCount.getValue()).intValue();
                        composer.startReplaceGroup(132097874);
                        boolean openSupportEmailChanged = composer.changedInstance(mainActivity);
                        Object openSupportEmailSlot = composer.rememberedValue();
                        if (openSupportEmailChanged || openSupportEmailSlot == empty) {
                            // openSupportEmail is an activity method, so only a new activity
                            // instance rebuilds this adapter.
                            openSupportEmailSlot = new ActionRunner(0, mainActivity, MainActivity.class, "openSupportEmail", "openSupportEmail()V", 0, 6);
                            composer.updateRememberedValue(openSupportEmailSlot);
                        }
                        KFunction openSupportEmailRef = (KFunction) openSupportEmailSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132110064);
                        boolean handleVpnClickChanged = composer.changedInstance(mainActivity);
                        Object handleVpnClickSlot = composer.rememberedValue();
                        if (handleVpnClickChanged || handleVpnClickSlot == empty) {
                            // handleVpnClick and openVpnSettings below both target the activity,
                            // so each is guarded by changedInstance(mainActivity) alone.
                            handleVpnClickSlot = new ActionRunner(0, mainActivity, MainActivity.class, "handleVpnClick", "handleVpnClick()V", 0, 7);
                            composer.updateRememberedValue(handleVpnClickSlot);
                        }
                        KFunction handleVpnClickRef = (KFunction) handleVpnClickSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132112049);
                        boolean openVpnSettingsChanged = composer.changedInstance(mainActivity);
                        Object openVpnSettingsSlot = composer.rememberedValue();
                        if (openVpnSettingsChanged || openVpnSettingsSlot == empty) {
                            openVpnSettingsSlot = new ActionRunner(0, mainActivity, MainActivity.class, "openVpnSettings", "openVpnSettings()V", 0, 8);
                            composer.updateRememberedValue(openVpnSettingsSlot);
                        }
                        KFunction openVpnSettingsRef = (KFunction) openVpnSettingsSlot;
                        composer.endReplaceGroup();
                        // The receiver switches back to the view model. Where a target takes one
                        // argument, FunctionReferenceAdapter is used with 1.
                        MainViewModel selectNodeViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132113977);
                        boolean selectNodeChanged = composer.changedInstance(selectNodeViewModel);
                        Object selectNodeSlot = composer.rememberedValue();
                        if (selectNodeChanged || selectNodeSlot == empty) {
                            // The descriptor names one String parameter and a void result, which
                            // matches a Function1 given a String.
                            selectNodeSlot = new FunctionReferenceAdapter(1, selectNodeViewModel, MainViewModel.class, "selectNode", "selectNode(Ljava/lang/String;)V", 0, 4);
                            composer.updateRememberedValue(selectNodeSlot);
                        }
                        KFunction selectNodeRef = (KFunction) selectNodeSlot;
                        composer.endReplaceGroup();
                        MainViewModel selectVpnProtocolViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132116384);
                        boolean selectVpnProtocolChanged = composer.changedInstance(selectVpnProtocolViewModel);
                        Object selectVpnProtocolSlot = composer.rememberedValue();
                        if (selectVpnProtocolChanged || selectVpnProtocolSlot == empty) {
                            // The parameter class named in the descriptor must be the exact type
                            // the target takes. These strings are plain literals, so the compiler
                            // does not check them against the method.
                            selectVpnProtocolSlot = new FunctionReferenceAdapter(1, selectVpnProtocolViewModel, MainViewModel.class, "selectVpnProtocol", "selectVpnProtocol(Lru/fennevo/vpn/core/model/VpnProtocol;)V", 0, 5);
                            composer.updateRememberedValue(selectVpnProtocolSlot);
                        }
                        KFunction selectVpnProtocolRef = (KFunction) selectVpnProtocolSlot;
                        composer.endReplaceGroup();
                        MainViewModel setSplitTunnelModeViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132119137);
                        boolean setSplitTunnelModeChanged = composer.changedInstance(setSplitTunnelModeViewModel);
                        Object setSplitTunnelModeSlot = composer.rememberedValue();
                        if (setSplitTunnelModeChanged || setSplitTunnelModeSlot == empty) {
                            setSplitTunnelModeSlot = new FunctionReferenceAdapter(1, setSplitTunnelModeViewModel, MainViewModel.class, "setSplitTunnelMode", "setSplitTunnelMode(Lru/fennevo/vpn/core/model/SplitTunnelMode;)V", 0, 6);
                            composer.updateRememberedValue(setSplitTunnelModeSlot);
                        }
                        KFunction setSplitTunnelModeRef = (KFunction) setSplitTunnelModeSlot;
                        composer.endReplaceGroup();
                        MainViewModel toggleSplitTunnelPackageViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132121991);
                        boolean toggleSplitTunnelPackageChanged = composer.changedInstance(toggleSplitTunnelPackageViewModel);
                        Object toggleSplitTunnelPackageSlot = composer.rememberedValue();
                        if (toggleSplitTunnelPackageChanged || toggleSplitTunnelPackageSlot == empty) {
                            toggleSplitTunnelPackageSlot = new FunctionReferenceAdapter(1, toggleSplitTunnelPackageViewModel, MainViewModel.class, "toggleSplitTunnelPackage", "toggleSplitTunnelPackage(Ljava/lang/String;)V", 0, 7);
                            composer.updateRememberedValue(toggleSplitTunnelPackageSlot);
                        }
                        KFunction toggleSplitTunnelPackageRef = (KFunction) toggleSplitTunnelPackageSlot;
                        composer.endReplaceGroup();
                        MainViewModel updateSplitTunnelSearchViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132124998);
                        boolean updateSplitTunnelSearchChanged = composer.changedInstance(updateSplitTunnelSearchViewModel);
                        Object updateSplitTunnelSearchSlot = composer.rememberedValue();
                        if (updateSplitTunnelSearchChanged || updateSplitTunnelSearchSlot == empty) {
                            updateSplitTunnelSearchSlot = new FunctionReferenceAdapter(1, updateSplitTunnelSearchViewModel, MainViewModel.class, "updateSplitTunnelSearch", "updateSplitTunnelSearch(Ljava/lang/String;)V", 0, 8);
                            composer.updateRememberedValue(updateSplitTunnelSearchSlot);
                        }
                        KFunction updateSplitTunnelSearchRef = (KFunction) updateSplitTunnelSearchSlot;
                        composer.endReplaceGroup();
                        MainViewModel setAutoConnectWifiEnabledViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132127912);
                        boolean setAutoConnectWifiEnabledChanged = composer.changedInstance(setAutoConnectWifiEnabledViewModel);
                        Object setAutoConnectWifiEnabledSlot = composer.rememberedValue();
                        if (setAutoConnectWifiEnabledChanged || setAutoConnectWifiEnabledSlot == empty) {
                            // (Z)V is the JVM descriptor for one boolean parameter and no result,
                            // so the Function1 built from it takes a Boolean.
                            setAutoConnectWifiEnabledSlot = new FunctionReferenceAdapter(1, setAutoConnectWifiEnabledViewModel, MainViewModel.class, "setAutoConnectWifiEnabled", "setAutoConnectWifiEnabled(Z)V", 0, 9);
                            composer.updateRememberedValue(setAutoConnectWifiEnabledSlot);
                        }
                        KFunction setAutoConnectWifiEnabledRef = (KFunction) setAutoConnectWifiEnabledSlot;
                        composer.endReplaceGroup();
                        MainViewModel submitDiagnosticsViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132130720);
                        boolean submitDiagnosticsChanged = composer.changedInstance(submitDiagnosticsViewModel);
                        Object submitDiagnosticsSlot = composer.rememberedValue();
                        if (submitDiagnosticsChanged || submitDiagnosticsSlot == empty) {
                            // submitDiagnostics takes nothing, so this block goes back to
                            // ActionRunner.
                            submitDiagnosticsSlot = new ActionRunner(0, submitDiagnosticsViewModel, MainViewModel.class, "submitDiagnostics", "submitDiagnostics()V", 0, 10);
                            composer.updateRememberedValue(submitDiagnosticsSlot);
                        }
                        KFunction submitDiagnosticsRef = (KFunction) submitDiagnosticsSlot;
                        composer.endReplaceGroup();
                        MainViewModel setSupportChatOpenViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132133409);
                        boolean setSupportChatOpenChanged = composer.changedInstance(setSupportChatOpenViewModel);
                        Object setSupportChatOpenSlot = composer.rememberedValue();
                        if (setSupportChatOpenChanged || setSupportChatOpenSlot == empty) {
                            // setSupportChatOpen takes one boolean, the same descriptor shape as
                            // setAutoConnectWifiEnabled above.
                            setSupportChatOpenSlot = new FunctionReferenceAdapter(1, setSupportChatOpenViewModel, MainViewModel.class, "setSupportChatOpen", "setSupportChatOpen(Z)V", 0, 10);
                            composer.updateRememberedValue(setSupportChatOpenSlot);
                        }
                        KFunction setSupportChatOpenRef = (KFunction) setSupportChatOpenSlot;
                        composer.endReplaceGroup();
                        MainViewModel closeSupportTicketViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132154728);
                        boolean closeSupportTicketChanged = composer.changedInstance(closeSupportTicketViewModel);
                        Object closeSupportTicketSlot = composer.rememberedValue();
                        if (closeSupportTicketChanged || closeSupportTicketSlot == empty) {
                            closeSupportTicketSlot = new ActionRunner(0, closeSupportTicketViewModel, MainViewModel.class, "closeCurrentSupportTicket", "closeCurrentSupportTicket()V", 0, 11);
                            composer.updateRememberedValue(closeSupportTicketSlot);
                        }
                        KFunction closeSupportTicketRef = (KFunction) closeSupportTicketSlot;
                        composer.endReplaceGroup();
                        MainViewModel startNewSupportChatViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132157602);
                        boolean startNewSupportChatChanged = composer.changedInstance(startNewSupportChatViewModel);
                        Object startNewSupportChatSlot = composer.rememberedValue();
                        if (startNewSupportChatChanged || startNewSupportChatSlot == empty) {
                            startNewSupportChatSlot = new ActionRunner(0, startNewSupportChatViewModel, MainViewModel.class, "startNewSupportChat", "startNewSupportChat()V", 0, 12);
                            composer.updateRememberedValue(startNewSupportChatSlot);
                        }
                        KFunction startNewSupportChatRef = (KFunction) startNewSupportChatSlot;
                        composer.endReplaceGroup();
                        MainViewModel refreshSupportTicketsViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132160368);
                        boolean refreshSupportTicketsChanged = composer.changedInstance(refreshSupportTicketsViewModel);
                        Object refreshSupportTicketsSlot = composer.rememberedValue();
                        if (refreshSupportTicketsChanged || refreshSupportTicketsSlot == empty) {
                            refreshSupportTicketsSlot = new ActionRunner(0, refreshSupportTicketsViewModel, MainViewModel.class, "refreshSupportTicketsInBackground", "refreshSupportTicketsInBackground()V", 0, 13);
                            composer.updateRememberedValue(refreshSupportTicketsSlot);
                        }
                        KFunction refreshSupportTicketsRef = (KFunction) refreshSupportTicketsSlot;
                        composer.endReplaceGroup();
                        MainViewModel openSupportTicketViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132163424);
                        boolean openSupportTicketChanged = composer.changedInstance(openSupportTicketViewModel);
                        Object openSupportTicketSlot = composer.rememberedValue();
                        if (openSupportTicketChanged || openSupportTicketSlot == empty) {
                            // openSupportTicket takes a String, so its reference is cast to
                            // Function1 when gathered.
                            openSupportTicketSlot = new FunctionReferenceAdapter(1, openSupportTicketViewModel, MainViewModel.class, "openSupportTicket", "openSupportTicket(Ljava/lang/String;)V", 0, 11);
                            composer.updateRememberedValue(openSupportTicketSlot);
                        }
                        KFunction openSupportTicketRef = (KFunction) openSupportTicketSlot;
                        composer.endReplaceGroup();
                        // The pending attachment is passed to AppContent as a value. A null state
                        // value passes through the cast unchanged.
                        SupportPendingAttachment pendingAttachment = (SupportPendingAttachment) mainActivity.pendingAttachment.getValue();
                        composer.startReplaceGroup(132187160);
                        boolean clearAttachmentChanged = composer.changedInstance(mainActivity);
                        Object clearAttachmentSlot = composer.rememberedValue();
                        if (clearAttachmentChanged || clearAttachmentSlot == empty) {
                            // clearSupportAttachment belongs to the activity, so this block is
                            // keyed on mainActivity rather than the view model.
                            clearAttachmentSlot = new ActionRunner(0, mainActivity, MainActivity.class, "clearSupportAttachment", "clearSupportAttachment()V", 0, 14);
                            composer.updateRememberedValue(clearAttachmentSlot);
                        }
                        KFunction clearAttachmentRef = (KFunction) clearAttachmentSlot;
                        composer.endReplaceGroup();
                        MainViewModel deleteAccountViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132189564);
                        boolean deleteAccountChanged = composer.changedInstance(deleteAccountViewModel);
                        Object deleteAccountSlot = composer.rememberedValue();
                        if (deleteAccountChanged || deleteAccountSlot == empty) {
                            // deleteAccount takes no argument, so its ActionRunner is cast to
                            // Function0 directly inside the AppContent call.
                            deleteAccountSlot = new ActionRunner(0, deleteAccountViewModel, MainViewModel.class, "deleteAccount", "deleteAccount()V", 0, 15);
                            composer.updateRememberedValue(deleteAccountSlot);
                        }
                        KFunction deleteAccountRef = (KFunction) deleteAccountSlot;
                        composer.endReplaceGroup();
                        MainViewModel redeemPromoCodeViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132191806);
                        boolean redeemPromoCodeChanged = composer.changedInstance(redeemPromoCodeViewModel);
                        Object redeemPromoCodeSlot = composer.rememberedValue();
                        if (redeemPromoCodeChanged || redeemPromoCodeSlot == empty) {
                            // redeemPromoCode takes a String, and its reference is cast to
                            // Function1 inline in the AppContent call.
                            redeemPromoCodeSlot = new FunctionReferenceAdapter(1, redeemPromoCodeViewModel, MainViewModel.class, "redeemPromoCode", "redeemPromoCode(Ljava/lang/String;)V", 0, 12);
                            composer.updateRememberedValue(redeemPromoCodeSlot);
                        }
                        KFunction redeemPromoCodeRef = (KFunction) redeemPromoCodeSlot;
                        composer.endReplaceGroup();
                        MainViewModel logoutViewModel = mainActivity.getMainViewModel();
                        composer.startReplaceGroup(132193941);
                        boolean logoutChanged = composer.changedInstance(logoutViewModel);
                        Object logoutSlot = composer.rememberedValue();
                        if (logoutChanged || logoutSlot == empty) {
                            // logout is the last view-model block. Its reference, like the three
                            // before it, is cast inside the AppContent call instead of in a local.
                            logoutSlot = new ActionRunner(0, logoutViewModel, MainViewModel.class, "logout", "logout()V", 0, 17);
                            composer.updateRememberedValue(logoutSlot);
                        }
                        KFunction logoutRef = (KFunction) logoutSlot;
                        composer.endReplaceGroup();
                        // Each cast here only changes the static type and touches no slot. If an
                        // adapter does not implement the expected function interface, the cast
                        // throws at this point.
                        Function0 acceptOnboarding = (Function0) acceptOnboardingRef;
                        Function0 acceptVpnDisclosure = (Function0) acceptVpnDisclosureRef;
                        composer.startReplaceGroup(132065629);
                        // callbacksRef is cast to CoroutineScope only here, and every scope-based
                        // handler below captures this one instance.
                        CoroutineScope coroutineScope = (CoroutineScope) callbacksRef;
                        // The single | rather than || makes changedInstance run for both the scope and the
                        // activity on every pass. The number of changedInstance calls therefore stays the same
                        // whatever the first result is. The handler is rebuilt when either input
                        // changed.
                        boolean requestEmailCodeChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object requestEmailCodeSlot = composer.rememberedValue();
                        if (requestEmailCodeChanged || requestEmailCodeSlot == empty) {
                            // CoroutineActionHandler is built with 0, 1 and 2 in three separate
                            // groups in this body. Each group keeps its own instance, and every
                            // one is cast to Function2.
                            requestEmailCodeSlot = new CoroutineActionHandler(coroutineScope, mainActivity, 0);
                            composer.updateRememberedValue(requestEmailCodeSlot);
                        }
                        Function2 requestEmailCode = (Function2) requestEmailCodeSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132074184);
                        boolean verifyEmailChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object verifyEmailSlot = composer.rememberedValue();
                        if (verifyEmailChanged || verifyEmailSlot == empty) {
                            // MultiActionHandler takes the scope, a number and the activity, in
                            // that order. It is the only handler in this body cast to Function3.
                            verifyEmailSlot = new MultiActionHandler(coroutineScope, 0, mainActivity);
                            composer.updateRememberedValue(verifyEmailSlot);
                        }
                        Function3 verifyEmail = (Function3) verifyEmailSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132082958);
                        // This block checks the activity before the scope, and the two-argument
                        // SupportEventHandler constructor takes them in that order. The
                        // three-argument form used elsewhere takes the scope first, followed
                        // by a number.
                        boolean signInWithGoogleChanged = composer.changedInstance(mainActivity) | composer.changedInstance(coroutineScope);
                        Object signInWithGoogleSlot = composer.rememberedValue();
                        if (signInWithGoogleChanged || signInWithGoogleSlot == empty) {
                            signInWithGoogleSlot = new SupportEventHandler(mainActivity, coroutineScope);
                            composer.updateRememberedValue(signInWithGoogleSlot);
                        }
                        Function1 signInWithGoogle = (Function1) signInWithGoogleSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132088068);
                        boolean changeLanguageChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object changeLanguageSlot = composer.rememberedValue();
                        if (changeLanguageChanged || changeLanguageSlot == empty) {
                            // This SupportEventHandler and the one built with 0 further down share
                            // a class but live in separate groups, so each keeps its own
                            // remembered instance.
                            changeLanguageSlot = new SupportEventHandler(coroutineScope, mainActivity, 2);
                            composer.updateRememberedValue(changeLanguageSlot);
                        }
                        Function1 changeLanguage = (Function1) changeLanguageSlot;
                        composer.endReplaceGroup();
                        // The casts from here on only gather handlers built earlier and create
                        // nothing new.
                        Function0 openSupportEmail = (Function0) openSupportEmailRef;
                        composer.startReplaceGroup(132100020);
                        // Like the other scope handlers, buyPlan is rebuilt when either the scope
                        // or the activity is a different instance.
                        boolean buyPlanChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object buyPlanSlot = composer.rememberedValue();
                        if (buyPlanChanged || buyPlanSlot == empty) {
                            buyPlanSlot = new CoroutineActionHandler(coroutineScope, mainActivity, 1);
                            composer.updateRememberedValue(buyPlanSlot);
                        }
                        Function2 buyPlan = (Function2) buyPlanSlot;
                        composer.endReplaceGroup();
                        Function0 refresh = (Function0) refreshRef;
                        Function0 clearNotice = (Function0) clearNoticeRef;
                        Function0 dismissAnnouncement = (Function0) dismissAnnouncementRef;
                        Function0 dismissPaymentSuccess = (Function0) dismissPaymentSuccessRef;
                        Function0 dismissReferralFriend = (Function0) dismissReferralFriendRef;
                        Function0 dismissTrafficQuota = (Function0) dismissTrafficQuotaRef;
                        Function0 dismissSubscriptionExpiry = (Function0) dismissSubscriptionExpiryRef;
                        Function0 dismissSoftUpdate = (Function0) dismissSoftUpdateRef;
                        // startUpdateDownload is the only adapter from the activity-keyed run cast
                        // to Function1. installUpdate beside it is a Function0.
                        Function1 startUpdateDownload = (Function1) startUpdateDownloadRef;
                        Function0 installUpdate = (Function0) installUpdateRef;
                        composer.startReplaceGroup(132107839);
                        boolean openExternalLinkChanged = composer.changedInstance(mainActivity);
                        Object openExternalLinkSlot = composer.rememberedValue();
                        if (openExternalLinkChanged || openExternalLinkSlot == empty) {
                            // ActionDispatcher gets only the activity, so unlike the scope
                            // handlers it is rebuilt on changedInstance(mainActivity) alone.
                            openExternalLinkSlot = new ActionDispatcher(4, mainActivity);
                            composer.updateRememberedValue(openExternalLinkSlot);
                        }
                        Function1 openExternalLink = (Function1) openExternalLinkSlot;
                        composer.endReplaceGroup();
                        Function0 handleVpnClick = (Function0) handleVpnClickRef;
                        Function0 openVpnSettings = (Function0) openVpnSettingsRef;
                        Function1 selectNode = (Function1) selectNodeRef;
                        Function1 selectVpnProtocol = (Function1) selectVpnProtocolRef;
                        Function1 setSplitTunnelMode = (Function1) setSplitTunnelModeRef;
                        Function1 toggleSplitTunnelPackage = (Function1) toggleSplitTunnelPackageRef;
                        Function1 updateSplitTunnelSearch = (Function1) updateSplitTunnelSearchRef;
                        Function1 setAutoConnectWifiEnabled = (Function1) setAutoConnectWifiEnabledRef;
                        Function0 submitDiagnostics = (Function0) submitDiagnosticsRef;
                        Function1 setSupportChatOpen = (Function1) setSupportChatOpenRef;
                        composer.startReplaceGroup(132136504);
                        // sendSupportMessage is the third CoroutineActionHandler, built with 2,
                        // and it is cast to Function2 like the other two.
                        boolean sendSupportMessageChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object sendSupportMessageSlot = composer.rememberedValue();
                        if (sendSupportMessageChanged || sendSupportMessageSlot == empty) {
                            sendSupportMessageSlot = new CoroutineActionHandler(coroutineScope, mainActivity, 2);
                            composer.updateRememberedValue(sendSupportMessageSlot);
                        }
                        Function2 sendSupportMessage = (Function2) sendSupportMessageSlot;
                        composer.endReplaceGroup();
                        Function0 closeSupportTicket = (Function0) closeSupportTicketRef;
                        Function0 startNewSupportChat = (Function0) startNewSupportChatRef;
                        Function0 refreshSupportTickets = (Function0) refreshSupportTicketsRef;
                        Function1 openSupportTicket = (Function1) openSupportTicketRef;
                        composer.startReplaceGroup(132166260);
                        // openAttachment is guarded by the same scope-then-activity check as the
                        // other three-argument SupportEventHandler.
                        boolean openAttachmentChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(mainActivity);
                        Object openAttachmentSlot = composer.rememberedValue();
                        if (openAttachmentChanged || openAttachmentSlot == empty) {
                            openAttachmentSlot = new SupportEventHandler(coroutineScope, mainActivity, 0);
                            composer.updateRememberedValue(openAttachmentSlot);
                        }
                        Function1 openAttachment = (Function1) openAttachmentSlot;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(132176109);
                        boolean pickAttachmentChanged = composer.changedInstance(mainActivity);
                        Object pickAttachmentSlot = composer.rememberedValue();
                        if (pickAttachmentChanged || pickAttachmentSlot == empty) {
                            // PaymentActivityActions appears with 2 here and with 3, 4 and 5 in
                            // the checkout block. Each takes only the activity, so one
                            // changedInstance check guards each.
                            pickAttachmentSlot = new PaymentActivityActions(mainActivity, 2);
                            composer.updateRememberedValue(pickAttachmentSlot);
                        }
                        Function0 pickAttachment = (Function0) pickAttachmentSlot;
                        composer.endReplaceGroup();
                        // mainScreen takes its handlers by position, and many of them share a
                        // type. Swapping two Function0 or two Function1 arguments still compiles but
                        // wires a button to the wrong action. Keep this list in step with the
                        // order the handlers are built above. The five trailing zeros follow the
                        // composer.
                        AppScreens.AppContent(vpnUiState, updateDownloadState, acceptOnboarding, acceptVpnDisclosure, requestEmailCode, verifyEmail, signInWithGoogle, changeLanguage, supportRequestCount, openSupportEmail, buyPlan, refresh, clearNotice, dismissAnnouncement, dismissPaymentSuccess, dismissReferralFriend, dismissTrafficQuota, dismissSubscriptionExpiry, dismissSoftUpdate, startUpdateDownload, installUpdate, openExternalLink, handleVpnClick, openVpnSettings, selectNode, selectVpnProtocol, setSplitTunnelMode, toggleSplitTunnelPackage, updateSplitTunnelSearch, setAutoConnectWifiEnabled, submitDiagnostics, setSupportChatOpen, sendSupportMessage, closeSupportTicket, startNewSupportChat, refreshSupportTickets, openSupportTicket, openAttachment, pendingAttachment, pickAttachment, (Function0) clearAttachmentRef, (Function0) deleteAccountRef, (Function1) redeemPromoCodeRef, (Function0) logoutRef, composer, 0, 0, 0, 0, 0);
                        // The holder is read again here instead of reusing vpnUiState from above,
                        // though both come from the same holder. The group opened below is
                        // present whether or not the URL is null and is closed after it, so only its
                        // contents come and go.
                        String checkoutUrl = ((VpnUiState) uiStateHolder.getValue()).paymentCheckoutUrl;
                        composer.startReplaceGroup(132197647);
                        // When the URL is null, the group holds nothing. If a later pass sees a
                        // URL again, the four inner slots start out empty, so all four handlers
                        // are built anew.
                        if (checkoutUrl != null) {
                            // These four groups exist only inside the non-null branch, and their
                            // keys differ from one another.
                            composer.startReplaceGroup(-1796263770);
                            boolean onCheckoutClosedChanged = composer.changedInstance(mainActivity);
                            Object onCheckoutClosedSlot = composer.rememberedValue();
                            if (onCheckoutClosedChanged || onCheckoutClosedSlot == empty) {
                                // The checkout handlers are activity-only, so each is keyed on
                                // changedInstance(mainActivity).
                                onCheckoutClosedSlot = new PaymentActivityActions(mainActivity, 3);
                                composer.updateRememberedValue(onCheckoutClosedSlot);
                            }
                            Function0 onCheckoutClosed = (Function0) onCheckoutClosedSlot;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796258839);
                            boolean onPaymentSucceededChanged = composer.changedInstance(mainActivity);
                            Object onPaymentSucceededSlot = composer.rememberedValue();
                            if (onPaymentSucceededChanged || onPaymentSucceededSlot == empty) {
                                onPaymentSucceededSlot = new PaymentActivityActions(mainActivity, 4);
                                composer.updateRememberedValue(onPaymentSucceededSlot);
                            }
                            Function0 onPaymentSucceeded = (Function0) onPaymentSucceededSlot;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796253914);
                            boolean onPaymentFailedChanged = composer.changedInstance(mainActivity);
                            Object onPaymentFailedSlot = composer.rememberedValue();
                            if (onPaymentFailedChanged || onPaymentFailedSlot == empty) {
                                onPaymentFailedSlot = new PaymentActivityActions(mainActivity, 5);
                                composer.updateRememberedValue(onPaymentFailedSlot);
                            }
                            Function0 onPaymentFailed = (Function0) onPaymentFailedSlot;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-1796249104);
                            boolean openCheckoutLinkChanged = composer.changedInstance(mainActivity);
                            Object openCheckoutLinkSlot = composer.rememberedValue();
                            if (openCheckoutLinkChanged || openCheckoutLinkSlot == empty) {
                                // openExternalLink returns a boolean, unlike the other method
                                // references here, which all return void.
                                openCheckoutLinkSlot = new FunctionReferenceAdapter(1, mainActivity, MainActivity.class, "openExternalLink", "openExternalLink(Ljava/lang/String;)Z", 0, 13);
                                composer.updateRememberedValue(openCheckoutLinkSlot);
                            }
                            KFunction openCheckoutLinkRef = (KFunction) openCheckoutLinkSlot;
                            composer.endReplaceGroup();
                            // This passes the same fill modifier that was applied to the outer
                            // layout node above. The checkout screen is composed after mainScreen,
                            // inside that same node.
                            PaymentScreens.paymentScreen(checkoutUrl, onCheckoutClosed, onPaymentSucceeded, onPaymentFailed, (Function1) openCheckoutLinkRef, modifier, composer, 196608);
                        }
                        // Closes the checkout group on both paths, so the group sequence around it
                        // stays the same with or without a URL.
                        composer.endReplaceGroup();
                        // This is the only endNode() in this body. It comes last, after every group
                        // opened above has been closed by its endReplaceGroup().
                        composer.endNode();
                    }
                    // Both the skipping path and the full path reach this return.
                    return unit;
                }
            // Handles every kind other than 0 and draws one update button.
            default: {
                        Composer composer = (Composer) composerArg;
                        // Same skip test as the main branch. When it skips, the button and its
                        // remembered action stay as they were.
                        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // owner carries the AppUpdateDownloadState in this branch, and its
                            // status drives both the label and the enabled flag.
                            AppUpdateDownloadState appUpdateDownloadState = (AppUpdateDownloadState) ownerRef;
                            // The label comes from the status ordinal: 3 gives update_install, 4
                            // gives update_installing, 5 gives update_retry, and any other
                            // ordinal, such as 0 or 6, gives update_download.
                            String label = StringResources_androidKt.stringResource(appUpdateDownloadState.status.ordinal() != 3 ? appUpdateDownloadState.status.ordinal() != 4 ? appUpdateDownloadState.status.ordinal() != 5 ? R.string.update_download : R.string.update_retry : R.string.update_installing : R.string.update_install, composer, 0);
                            // The single group around the remember block keeps the action slot at
                            // a fixed position.
                            composer.startReplaceGroup(1149079936);
                            // changed is used for the state and both lambdas, and changedInstance for the decision.
                            // All four results are joined with | so that every check runs on every
                            // pass. The action is rebuilt when any one of them changed.
                            boolean inputsChanged = composer.changed(appUpdateDownloadState) | composer.changed((Function0) callbacksRef) | composer.changed((Function1) holderRef) | composer.changedInstance((ForceUpdateDecision) valueHolderRef);
                            // On the first pass this is the empty marker, so the action is always
                            // built then.
                            Object action = composer.rememberedValue();
                            if (inputsChanged || action == empty) {
                                // UpdateCheckAction captures all four inputs with 1 as its last
                                // argument, and the result is used as the button's Function0.
                                action = new UpdateCheckAction(appUpdateDownloadState, (Function0) callbacksRef, (Function1) holderRef, (ForceUpdateDecision) valueHolderRef, 1);
                                composer.updateRememberedValue(action);
                            }
                            // Closes the remember group before the button is composed.
                            composer.endReplaceGroup();
                            // The enabled flag compares status constants, while the label above
                            // compares ordinals. Reordering UpdateStatus therefore changes which
                            // label shows but not which statuses disable the button. Resolving,
                            // Downloading and Installing make it false, and every other status
                            // makes it true.
                            ButtonComposable.Button(label, (Function0) action, null, (appUpdateDownloadState.status == UpdateStatus.Resolving || appUpdateDownloadState.status == UpdateStatus.Downloading || appUpdateDownloadState.status == UpdateStatus.Installing) ? false : true, null, composer, 0, 20);
                        }
                        // Returned whether the button was composed or skipped.
                        return unit;
                    }
        }
    }
}
