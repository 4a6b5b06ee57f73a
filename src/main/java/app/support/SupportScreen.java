package app.support;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppColors;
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
public final class SupportScreen implements b3.p {
    public final VpnUiState state;
    public final AppUpdateDownloadState callbacks;
    public final b3.l_2 onSelectLanguage;
    public final b3.a_2 onNavigateBack;
    public final b3.a_2 onClose;
    public final b3.a_2 loadingContent;
    public final b3.a_2 errorContent;
    public final b3.p errorRetry;
    public final b3.q_2 contentHost;
    public final b3.l_2 onMessageChange;
    public final b3.l_2 onTextChange;
    public final b3.a_2 onSubmit;
    public final b3.a_2 onAttach;
    public final b3.p attachmentContent;
    public final b3.a_2 onCloseSupport;
    public final b3.a_2 onSendMessage;
    public final b3.a_2 onTicketSelect;
    public final b3.a_2 onPickFile;
    public final b3.a_2 onRemoveFile;
    public final b3.a_2 onOpenHistory;
    public final b3.a_2 onRetry;
    public final b3.l_2 onEmailChange;
    public final b3.l_2 onSubjectChange;
    public final b3.l_2 onNameChange;
    public final b3.l_2 onPriorityChange;
    public final b3.l_2 onCategoryChange;
    public final b3.l_2 onDeviceChange;
    public final int errorCode;
    public final b3.a_2 onCopyLink;
    public final b3.l_2 onOpenLink;
    public final b3.p contentAction;
    public final b3.a_2 onDismiss;
    public final b3.a_2 onConfirm;
    public final b3.a_2 onCancel;
    public final b3.l_2 onRating;
    public final b3.l_2 onFeedback;
    public final SupportPendingAttachment pendingAttachment;
    public final b3.a_2 onAttachmentRemoved;
    public final b3.a_2 onAttachmentAdded;
    public final b3.a_2 onAttachmentCleared;
    public final b3.l_2 onOfflineChange;
    public final b3.a_2 onSendComplete;
    public final b3.a_2 onUpdateDismissed;

    /**
     * Same parameters as SupportScreenContent except updateDecision, which invoke derives from
     * state.
     */
    public SupportScreen(VpnUiState state, AppUpdateDownloadState callbacks, b3.l_2 onSelectLanguage, b3.a_2 onNavigateBack, b3.a_2 onClose, b3.a_2 loadingContent, b3.a_2 errorContent, b3.p errorRetry, b3.q_2 contentHost, b3.l_2 onMessageChange, b3.l_2 onTextChange, b3.a_2 onSubmit, b3.a_2 onAttach, b3.p attachmentContent, b3.a_2 onCloseSupport, b3.a_2 onSendMessage, b3.a_2 onTicketSelect, b3.a_2 onPickFile, b3.a_2 onRemoveFile, b3.a_2 onOpenHistory, b3.a_2 onRetry, b3.l_2 onEmailChange, b3.l_2 onSubjectChange, b3.l_2 onNameChange, b3.l_2 onPriorityChange, b3.l_2 onCategoryChange, b3.l_2 onDeviceChange, int errorCode, b3.a_2 onCopyLink, b3.l_2 onOpenLink, b3.p contentAction, b3.a_2 onDismiss, b3.a_2 onConfirm, b3.a_2 onCancel, b3.l_2 onRating, b3.l_2 onFeedback, SupportPendingAttachment pendingAttachment, b3.a_2 onAttachmentRemoved, b3.a_2 onAttachmentAdded, b3.a_2 onAttachmentCleared, b3.l_2 onOfflineChange, b3.a_2 onSendComplete, b3.a_2 onUpdateDismissed) {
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
        Q.p composer = (Q.p) composerObject;
        // The body is skipped only when the low two bits of the flags equal 2 and composer.y() is
        // true. Flags 0, 1 or 3 always run it.
        if ((((Number) changedObject).intValue() & 3) != 2 || !composer.y()) {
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
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            z0.D_2 measurePolicy = A.o_2.e(c0.b_2.e, false);
            final int compositeKey = composer.P;
            Q.j0_2 localMap = composer.m();
            final c0.o_2 materializedModifier = c0.a_2.d(composer, fillMaxSize);
            B0.j.a.getClass();
            final B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, measurePolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            final B0.h_2 keyHashSetter = B0.i_2.f;
            // The composite key is written only when composer.O is true or the stored value
            // differs from compositeKey.
            if (composer.O || !c3.j.a(composer.H(), Integer.valueOf(compositeKey))) {
                f.e_2.k(compositeKey, composer, compositeKey, keyHashSetter);
            }
            Q.d_2.T(composer, B0.i_2.c, materializedModifier);
            // The background colour is read from the theme's LocalAppColors at composition time.
            c0.o_2 backgroundModifier = c0.a_2.b(androidx.compose.foundation.a_2.b(fillMaxSize, ((AppColors) composer.k(ThemedScreen.LocalAppColors)).background, j0.L_2.a),
                    new A.h0_2(3, 1));
            // The content receives the filtered decision as its update dialog input, while it
            // still reads state.forceUpdate for the full-screen case.
            A.c_2.a(backgroundModifier, null, false, Y.f_2.b(-2055537193, new SupportScreenContent(vpnUiState, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onClose, this.loadingContent, this.errorContent, this.errorRetry, this.contentHost, this.onMessageChange, this.onTextChange, this.onSubmit, this.onAttach, this.attachmentContent, this.onCloseSupport, this.onSendMessage, this.onTicketSelect, this.onPickFile, this.onRemoveFile, this.onOpenHistory, this.onRetry, this.onEmailChange, this.onSubjectChange, this.onNameChange, this.onPriorityChange, this.onCategoryChange, this.onDeviceChange, this.errorCode, this.onCopyLink, this.onOpenLink, this.contentAction, this.onDismiss, this.onConfirm, this.onCancel, this.onRating, this.onFeedback, this.pendingAttachment, this.onAttachmentRemoved, this.onAttachmentAdded, this.onAttachmentCleared, this.onOfflineChange, this.onSendComplete, forceUpdateDecision, this.onUpdateDismissed), composer), composer, 3072);
            composer.p(true);
        } else {
            composer.M();
        }
        return O2.o_2.a;
    }
}
