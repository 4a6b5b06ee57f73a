package app.support;

import androidx.compose.foundation.layout.FillElement;

import java.util.Locale;

import app.ui.splittunnel.Language;
import app.preferences.LocalSession;
import app.ui.ButtonRow;
import app.vpn.VpnUiState;

import app.update.AppUpdateDownloadState;

import ru.fennevo.vpn.core.model.ForceUpdateDecision;
import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Content of the support screen's constraint box. It picks padding and width from the available
 * size, then shows exactly one screen: force update, onboarding, VPN disclosure, sign-in or main.
 * An update dialog may follow. Every field is passed straight through to those screens.
 */
public final class SupportScreenContent implements b3.q_2 {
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
    public final ForceUpdateDecision updateDecision;
    public final b3.a_2 onUpdateDismissed;

    /**
     * Arguments are positional and many share a type, so swapped arguments at the call in
     * SupportScreen still compile but route callbacks to the wrong screen.
     */
    public SupportScreenContent(VpnUiState state, AppUpdateDownloadState callbacks, b3.l_2 onSelectLanguage, b3.a_2 onNavigateBack, b3.a_2 onClose, b3.a_2 loadingContent, b3.a_2 errorContent, b3.p errorRetry, b3.q_2 contentHost, b3.l_2 onMessageChange, b3.l_2 onTextChange, b3.a_2 onSubmit, b3.a_2 onAttach, b3.p attachmentContent, b3.a_2 onCloseSupport, b3.a_2 onSendMessage, b3.a_2 onTicketSelect, b3.a_2 onPickFile, b3.a_2 onRemoveFile, b3.a_2 onOpenHistory, b3.a_2 onRetry, b3.l_2 onEmailChange, b3.l_2 onSubjectChange, b3.l_2 onNameChange, b3.l_2 onPriorityChange, b3.l_2 onCategoryChange, b3.l_2 onDeviceChange, int errorCode, b3.a_2 onCopyLink, b3.l_2 onOpenLink, b3.p contentAction, b3.a_2 onDismiss, b3.a_2 onConfirm, b3.a_2 onCancel, b3.l_2 onRating, b3.l_2 onFeedback, SupportPendingAttachment pendingAttachment, b3.a_2 onAttachmentRemoved, b3.a_2 onAttachmentAdded, b3.a_2 onAttachmentCleared, b3.l_2 onOfflineChange, b3.a_2 onSendComplete, ForceUpdateDecision updateDecision, b3.a_2 onUpdateDismissed) {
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
    public final Object e(Object scopeObject, Object composerObject, Object changedObject) {
        A.u_2 scope = (A.u_2) scopeObject;
        Q.p composer = (Q.p) composerObject;
        int intValue = ((Number) changedObject).intValue();
        c3.j.e("$this$BoxWithConstraints", scope);
        int changed = intValue;
        // When bits 1 and 2 of the flags are both 0, they are filled from composer.f(scope): 4 if
        // it returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            changed = intValue | (composer.f(scope) ? 4 : 2);
        }
        // The body is skipped only when the flags masked with 19 equal 18 and composer.y() is
        // true. For example, flags 20 mask to 16 and always run the body.
        if ((changed & 19) != 18 || !composer.y()) {
            // Padding and content width scale with the available window size
            boolean isNarrow = Float.compare(scope.a(), (float) 360) < 0;
            // The bounds are strict. A width of 320 gives 12, 360 gives 16, 599 gives 16, and 600
            // or more gives 24.
            float horizontalPadding = isNarrow ? 12 : Float.compare(scope.a(), (float) 600) < 0 ? 16 : 24;
            long constraints = scope.b;
            boolean hasBoundedHeight = W0.a_2.c(constraints);
            W0.b_2 density = scope.a;
            // An unbounded height counts as infinite and gets 20. Otherwise the height from
            // density.m0 gives 10 below 640, 14 below 760 and 20 from 760 up; for example, 700
            // gives 14.
            float verticalPadding = Float.compare(hasBoundedHeight ? density.m0(W0.a_2.g(constraints)) : Float.POSITIVE_INFINITY, 640) < 0 ? 10
                    : Float.compare(W0.a_2.c(constraints) ? density.m0(W0.a_2.g(constraints)) : Float.POSITIVE_INFINITY, 760) < 0 ? 14 : 20;
            // Width is capped at 720 only from 840 up. Between 720 and 839 the full width is used,
            // so 800 stays 800.
            float contentWidth = Float.compare(scope.a(), 840) >= 0 ? 720 : scope.a();
            c0.g_2 alignment = c0.b_2.i;
            c0.o_2 contentModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.a.a(alignment)
                    .e(androidx.compose.foundation.layout.c_2.b), contentWidth), 1.0F), horizontalPadding, verticalPadding);
            z0.D_2 measurePolicy = A.o_2.e(c0.b_2.e, false);
            int compositeKey = composer.P;
            Q.j0_2 localMap = composer.m();
            c0.o_2 materializedModifier = c0.a_2.d(composer, contentModifier);
            B0.j.a.getClass();
            B0.n_2 nodeFactory = B0.i_2.b;
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            Q.d_2.T(composer, B0.i_2.e, measurePolicy);
            Q.d_2.T(composer, B0.i_2.d, localMap);
            B0.h_2 keyHashSetter = B0.i_2.f;
            // The composite key is written only when composer.O is true or the stored value
            // differs from compositeKey.
            if (composer.O || !c3.j.a(composer.H(), Integer.valueOf(compositeKey))) {
                f.e_2.k(compositeKey, composer, compositeKey, keyHashSetter);
            }
            Q.d_2.T(composer, B0.i_2.c, materializedModifier);
            VpnUiState vpnUiState = this.state;
            ForceUpdateDecision forceUpdateDecision = vpnUiState.forceUpdate;
            // A required update replaces every other screen, including onboarding and sign-in. A
            // decision that is not required falls through to the normal flow.
            if (forceUpdateDecision != null && forceUpdateDecision.getRequired()) {
                composer.R(-1922054639);
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                ButtonRow.ForceUpdateScreen(vpnUiState.forceUpdate, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onClose, fillMaxSize, composer, 196608);
                composer.p(false);
            } else {
                LocalSession localSession = vpnUiState.session;
                boolean onboardingAccepted = localSession.onboardingAccepted;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                // The gates run in fixed order: onboarding, then VPN disclosure, then sign-in.
                // Each must be accepted before the next one can show.
                if (!onboardingAccepted) {
                    composer.R(-1922039187);
                    ButtonRow.OnboardingScreen(this.loadingContent, fillMaxSize, composer, 48);
                    composer.p(false);
                } else if (!localSession.vpnDisclosureAccepted) {
                    composer.R(-1922031695);
                    ButtonRow.VpnDisclosureScreen(this.errorContent, fillMaxSize, composer, 48);
                    composer.p(false);
                } else {
                    boolean hasAuthToken = localSession.hasAuthToken;
                    String selectedLanguage = vpnUiState.selectedLanguage;
                    if (!hasAuthToken) {
                        composer.R(-1922023603);
                        // Locale.ROOT keeps the comparison independent of the device locale. Only
                        // "en" in any letter case gives English, and every other value gives
                        // Russian.
                        String lowerCase = selectedLanguage.toLowerCase(Locale.ROOT);
                        c3.j.d("toLowerCase(...)", lowerCase);
                        Language language = lowerCase.equals("en") ? Language.English : Language.Russian;
                        String contactEmail = localSession.contactEmail;
                        ButtonRow.SignInScreen(contactEmail, language, vpnUiState.emailCodeRequested, vpnUiState.authBusy, vpnUiState.notice, this.errorRetry, this.contentHost, this.onMessageChange, this.onTextChange, this.onSubmit, this.onAttach, fillMaxSize, composer, 0, 48);
                        composer.p(false);
                    } else {
                        composer.R(-1921993890);
                        // This uses the same language mapping as the sign-in branch, so the two
                        // must change together.
                        String lowerCase2 = selectedLanguage.toLowerCase(Locale.ROOT);
                        c3.j.d("toLowerCase(...)", lowerCase2);
                        Language language2 = lowerCase2.equals("en") ? Language.English : Language.Russian;
                        ButtonRow.MainScreen(vpnUiState, this.attachmentContent, this.onClose, this.onAttach, this.onCloseSupport, this.onSendMessage, this.onTicketSelect, this.onPickFile, this.onRemoveFile, this.onOpenHistory, this.onRetry, this.onEmailChange, this.onSubjectChange, this.onNameChange, this.onPriorityChange, this.onCategoryChange, this.onDeviceChange, language2, this.errorCode, this.onTextChange, this.onCopyLink, this.onOpenLink, this.contentAction, this.onDismiss, this.onConfirm, this.onCancel, this.onRating, this.onFeedback, this.pendingAttachment, this.onAttachmentRemoved, this.onAttachmentAdded, this.onAttachmentCleared, this.onOfflineChange, this.onSendComplete, fillMaxSize, composer, 0, 0, 0, 24576);
                        composer.p(false);
                    }
                }
            }
            // The dialog is composed after whichever screen was chosen. It appears only when
            // SupportScreen passed a non-null decision.
            composer.R(-1921909974);
            final ForceUpdateDecision forceUpdateDecision2 = this.updateDecision;
            if (forceUpdateDecision2 != null) {
                ButtonRow.UpdateDialog(forceUpdateDecision2, this.callbacks, this.onSelectLanguage, this.onNavigateBack, this.onUpdateDismissed, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.M();
        }
        return O2.o_2.a;
    }
}
