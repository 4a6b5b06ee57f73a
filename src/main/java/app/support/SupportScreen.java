package app.support;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.interop.KotlinMangledCalls;
import app.ui.theme.ColorScheme;
import app.ui.theme.ThemedScreen;
import app.vpn.VpnUiState;

import app.update.AppUpdateDownloadState;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Root of the support UI. It fills the screen with the theme background and decides whether an
 * optional update dialog is due. Everything is then handed to SupportScreenContent inside a
 * constraint box.
 */
public final class SupportScreen implements Function2 {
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
    public final Function0 onUpdateDismissed;

    /**
     * Same parameters as SupportScreenContent except updateDecision, which invoke derives from
     * state.
     */
    public SupportScreen(VpnUiState state, AppUpdateDownloadState callbacks, Function1 onSelectLanguage, Function0 onNavigateBack, Function0 onClose, Function0 loadingContent, Function0 errorContent, Function2 errorRetry, Function3 contentHost, Function1 onMessageChange, Function1 onTextChange, Function0 onSubmit, Function0 onAttach, Function2 attachmentContent, Function0 onCloseSupport, Function0 onSendMessage, Function0 onTicketSelect, Function0 onPickFile, Function0 onRemoveFile, Function0 onOpenHistory, Function0 onRetry, Function1 onEmailChange, Function1 onSubjectChange, Function1 onNameChange, Function1 onPriorityChange, Function1 onCategoryChange, Function1 onDeviceChange, int errorCode, Function0 onCopyLink, Function1 onOpenLink, Function2 contentAction, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function1 onRating, Function1 onFeedback, SupportPendingAttachment pendingAttachment, Function0 onAttachmentRemoved, Function0 onAttachmentAdded, Function0 onAttachmentCleared, Function1 onOfflineChange, Function0 onSendComplete, Function0 onUpdateDismissed) {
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
        this.onUpdateDismissed = onUpdateDismissed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The body is skipped only when the low two bits of the flags equal 2 and
        // composer.getSkipping() is true. Flags 0, 1 or 3 always run it.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
            VpnUiState vpnUiState = this.state;
            ForceUpdateDecision forceUpdateDecision = vpnUiState.forceUpdate;
            // Only an optional update is offered here, and not again once its version was dismissed
            if (forceUpdateDecision != null && forceUpdateDecision.getAvailable() && !forceUpdateDecision.getRequired()) {
                // A dismissal hides only the exact version code that was dismissed. With 41
                // dismissed, a latest code of 42 shows the dialog again. A null dismissed code
                // never hides it.
                int latestVersionCode = forceUpdateDecision.getLatestVersionCode();
                Integer dismissedVersionCode = vpnUiState.softUpdateDismissedVersionCode;
                if (dismissedVersionCode != null && latestVersionCode == dismissedVersionCode.intValue()) {
                    forceUpdateDecision = null;
                }
            } else {
                // Required or unavailable decisions never reach the dialog. A required one is
                // shown as a full screen by SupportScreenContent instead.
                forceUpdateDecision = null;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            final int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            final Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only when the composer is inserting or the stored value
            // differs from compositeKey.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKey));
                composer.apply(Integer.valueOf(compositeKey), keyHashSetter);
            }
            KotlinMangledCalls.call(Updater.class, "set-impl", composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // The background colour is read from the theme's LocalColors at composition time.
            Modifier backgroundModifier = WindowInsetsPadding_androidKt.safeDrawingPadding((Modifier) KotlinMangledCalls.call(BackgroundKt.class, "background-bw27NRU", fillMaxSize, ((ColorScheme) composer.consume(ThemedScreen.LocalColors)).background, RectangleShapeKt.getRectangleShape()));
            // The content receives the filtered decision as its update dialog input, while it
            // still reads state.forceUpdate for the full-screen case.
            BoxWithConstraintsKt.BoxWithConstraints(backgroundModifier, null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-2055537193, true, new SupportScreenContent(vpnUiState, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onClose, this.loadingContent, this.errorContent, this.errorRetry, this.contentHost, this.onMessageChange, this.onTextChange, this.onSubmit, this.onAttach, this.attachmentContent, this.onCloseSupport, this.onSendMessage, this.onTicketSelect, this.onPickFile, this.onRemoveFile, this.onOpenHistory, this.onRetry, this.onEmailChange, this.onSubjectChange, this.onNameChange, this.onPriorityChange, this.onCategoryChange, this.onDeviceChange, this.errorCode, this.onCopyLink, this.onOpenLink, this.contentAction, this.onDismiss, this.onConfirm, this.onCancel, this.onRating, this.onFeedback, this.pendingAttachment, this.onAttachmentRemoved, this.onAttachmentAdded, this.onAttachmentCleared, this.onOfflineChange, this.onSendComplete, forceUpdateDecision, this.onUpdateDismissed), composer, 54), composer, 3072, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
