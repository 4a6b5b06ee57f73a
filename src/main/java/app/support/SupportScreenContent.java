package app.support;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.interop.KotlinMangledCalls;
import app.ui.splittunnel.Language;
import app.preferences.LocalSession;
import ui.AppScreens;
import app.vpn.VpnUiState;

import app.update.AppUpdateDownloadState;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Content of the support screen's constraint box. It picks padding and width from the available
 * size, then shows exactly one screen: force update, onboarding, VPN disclosure, sign-in or main.
 * An update dialog may follow. Every field is passed straight through to those screens.
 */
public final class SupportScreenContent implements Function3 {
    public final VpnUiState state;
    public final AppUpdateDownloadState callbacks;
    public final Function1 onSelectLanguage;
    public final Function0 onNavigateBack;
    public final Function0 onClose;
    public final Function0 loadingContent;
    public final Function0 errorContent;
    public final Function2 errorRetry;
    public final Function3 contentHost;
    public final Function1 onMessageChange;
    public final Function1 onTextChange;
    public final Function0 onSubmit;
    public final Function0 onAttach;
    public final Function2 attachmentContent;
    public final Function0 onCloseSupport;
    public final Function0 onSendMessage;
    public final Function0 onTicketSelect;
    public final Function0 onPickFile;
    public final Function0 onRemoveFile;
    public final Function0 onOpenHistory;
    public final Function0 onRetry;
    public final Function1 onEmailChange;
    public final Function1 onSubjectChange;
    public final Function1 onNameChange;
    public final Function1 onPriorityChange;
    public final Function1 onCategoryChange;
    public final Function1 onDeviceChange;
    public final int errorCode;
    public final Function0 onCopyLink;
    public final Function1 onOpenLink;
    public final Function2 contentAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onRating;
    public final Function1 onFeedback;
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 onAttachmentRemoved;
    public final Function0 onAttachmentAdded;
    public final Function0 onAttachmentCleared;
    public final Function1 onOfflineChange;
    public final Function0 onSendComplete;
    public final ForceUpdateDecision updateDecision;
    public final Function0 onUpdateDismissed;

    /**
     * Arguments are positional and many share a type, so swapped arguments at the call in
     * SupportScreen still compile but route callbacks to the wrong screen.
     */
    public SupportScreenContent(VpnUiState state, AppUpdateDownloadState callbacks, Function1 onSelectLanguage, Function0 onNavigateBack, Function0 onClose, Function0 loadingContent, Function0 errorContent, Function2 errorRetry, Function3 contentHost, Function1 onMessageChange, Function1 onTextChange, Function0 onSubmit, Function0 onAttach, Function2 attachmentContent, Function0 onCloseSupport, Function0 onSendMessage, Function0 onTicketSelect, Function0 onPickFile, Function0 onRemoveFile, Function0 onOpenHistory, Function0 onRetry, Function1 onEmailChange, Function1 onSubjectChange, Function1 onNameChange, Function1 onPriorityChange, Function1 onCategoryChange, Function1 onDeviceChange, int errorCode, Function0 onCopyLink, Function1 onOpenLink, Function2 contentAction, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function1 onRating, Function1 onFeedback, SupportPendingAttachment pendingAttachment, Function0 onAttachmentRemoved, Function0 onAttachmentAdded, Function0 onAttachmentCleared, Function1 onOfflineChange, Function0 onSendComplete, ForceUpdateDecision updateDecision, Function0 onUpdateDismissed) {
        this.state = state;
        this.callbacks = callbacks;
        this.onSelectLanguage = onSelectLanguage;
        this.onNavigateBack = onNavigateBack;
        this.onClose = onClose;
        this.loadingContent = loadingContent;
        this.errorContent = errorContent;
        this.errorRetry = errorRetry;
        this.contentHost = contentHost;
        this.onMessageChange = onMessageChange;
        this.onTextChange = onTextChange;
        this.onSubmit = onSubmit;
        this.onAttach = onAttach;
        this.attachmentContent = attachmentContent;
        this.onCloseSupport = onCloseSupport;
        this.onSendMessage = onSendMessage;
        this.onTicketSelect = onTicketSelect;
        this.onPickFile = onPickFile;
        this.onRemoveFile = onRemoveFile;
        this.onOpenHistory = onOpenHistory;
        this.onRetry = onRetry;
        this.onEmailChange = onEmailChange;
        this.onSubjectChange = onSubjectChange;
        this.onNameChange = onNameChange;
        this.onPriorityChange = onPriorityChange;
        this.onCategoryChange = onCategoryChange;
        this.onDeviceChange = onDeviceChange;
        this.errorCode = errorCode;
        this.onCopyLink = onCopyLink;
        this.onOpenLink = onOpenLink;
        this.contentAction = contentAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRating = onRating;
        this.onFeedback = onFeedback;
        this.pendingAttachment = pendingAttachment;
        this.onAttachmentRemoved = onAttachmentRemoved;
        this.onAttachmentAdded = onAttachmentAdded;
        this.onAttachmentCleared = onAttachmentCleared;
        this.onOfflineChange = onOfflineChange;
        this.onSendComplete = onSendComplete;
        this.updateDecision = updateDecision;
        this.onUpdateDismissed = onUpdateDismissed;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeObject;
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedObject).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        int changed = intValue;
        // When bits 1 and 2 of the flags are both 0, they are filled from composer.changed(scope):
        // 4 if it returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            changed = intValue | (composer.changed(scope) ? 4 : 2);
        }
        // The body is skipped only when the flags masked with 19 equal 18 and
        // composer.getSkipping() is true. For example, flags 20 mask to 16 and always run the body.
        if ((changed & 19) != 18 || !composer.getSkipping()) {
            // Padding and content width scale with the available window size
            boolean isNarrow = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), (float) 360) < 0;
            // The bounds are strict. A width of 320 gives 12, 360 gives 16, 599 gives 16, and 600
            // or more gives 24.
            float horizontalPadding = isNarrow ? 12 : Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), (float) 600) < 0 ? 16 : 24;
            // An unbounded height counts as infinite and gets 20. Otherwise the maximum height in
            // dp gives 10 below 640, 14 below 760 and 20 from 760 up; for example, 700 gives 14.
            float verticalPadding = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxHeight-D9Ej5fM", scope), 640) < 0 ? 10
                    : Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxHeight-D9Ej5fM", scope), 760) < 0 ? 14 : 20;
            // Width is capped at 720 only from 840 up. Between 720 and 839 the full width is used,
            // so 800 stays 800.
            float contentWidth = Float.compare((float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope), 840) >= 0 ? 720 : (float) KotlinMangledCalls.call(BoxWithConstraintsScope.class, "getMaxWidth-D9Ej5fM", scope);
            Alignment alignment = Alignment.Companion.getCenter();
            Modifier contentModifier = (Modifier) KotlinMangledCalls.call(PaddingKt.class, "padding-VpY3zN4", SizeKt.fillMaxWidth((Modifier) KotlinMangledCalls.call(SizeKt.class, "width-3ABfNKs", BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment)
                    .then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0f)), contentWidth), 1.0F), horizontalPadding, verticalPadding);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only when the composer is inserting or the stored value
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), keyHashSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            VpnUiState vpnUiState = this.state;
            ForceUpdateDecision forceUpdateDecision = vpnUiState.forceUpdate;
            // A required update replaces every other screen, including onboarding and sign-in. A
            // decision that is not required falls through to the normal flow.
            if (forceUpdateDecision != null && forceUpdateDecision.getRequired()) {
                composer.startReplaceGroup(-1922054639);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                AppScreens.ForceUpdateScreen(vpnUiState.forceUpdate, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onClose, fillMaxSize, composer, 196608);
                composer.endReplaceGroup();
            } else {
                LocalSession localSession = vpnUiState.session;
                boolean onboardingAccepted = localSession.onboardingAccepted;
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // The gates run in fixed order: onboarding, then VPN disclosure, then sign-in.
                // Each must be accepted before the next one can show.
                if (!onboardingAccepted) {
                    composer.startReplaceGroup(-1922039187);
                    AppScreens.OnboardingScreen(this.loadingContent, fillMaxSize, composer, 48);
                    composer.endReplaceGroup();
                } else if (!localSession.vpnDisclosureAccepted) {
                    composer.startReplaceGroup(-1922031695);
                    AppScreens.VpnDisclosureScreen(this.errorContent, fillMaxSize, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    boolean hasAuthToken = localSession.hasAuthToken;
                    String selectedLanguage = vpnUiState.selectedLanguage;
                    if (!hasAuthToken) {
                        composer.startReplaceGroup(-1922023603);
                        // Locale.ROOT keeps the comparison independent of the device locale. Only
                        // "en" in any letter case gives English, and every other value gives
                        // Russian.
                        String lowerCase = selectedLanguage.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        Language language = lowerCase.equals("en") ? Language.English : Language.Russian;
                        String contactEmail = localSession.contactEmail;
                        AppScreens.SignInScreen(contactEmail, language, vpnUiState.emailCodeRequested, vpnUiState.authBusy, vpnUiState.notice, this.errorRetry, this.contentHost, this.onMessageChange, this.onTextChange, this.onSubmit, this.onAttach, fillMaxSize, composer, 0, 48);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1921993890);
                        // This uses the same language mapping as the sign-in branch, so the two
                        // must change together.
                        String lowerCase2 = selectedLanguage.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        Language language2 = lowerCase2.equals("en") ? Language.English : Language.Russian;
                        AppScreens.MainScreen(vpnUiState, this.attachmentContent, this.onClose, this.onAttach, this.onCloseSupport, this.onSendMessage, this.onTicketSelect, this.onPickFile, this.onRemoveFile, this.onOpenHistory, this.onRetry, this.onEmailChange, this.onSubjectChange, this.onNameChange, this.onPriorityChange, this.onCategoryChange, this.onDeviceChange, language2, this.errorCode, this.onTextChange, this.onCopyLink, this.onOpenLink, this.contentAction, this.onDismiss, this.onConfirm, this.onCancel, this.onRating, this.onFeedback, this.pendingAttachment, this.onAttachmentRemoved, this.onAttachmentAdded, this.onAttachmentCleared, this.onOfflineChange, this.onSendComplete, fillMaxSize, composer, 0, 0, 0, 24576);
                        composer.endReplaceGroup();
                    }
                }
            }
            // The dialog is composed after whichever screen was chosen. It appears only when
            // SupportScreen passed a non-null decision.
            composer.startReplaceGroup(-1921909974);
            final ForceUpdateDecision forceUpdateDecision2 = this.updateDecision;
            if (forceUpdateDecision2 != null) {
                AppScreens.UpdateDialog(forceUpdateDecision2, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onUpdateDismissed, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
