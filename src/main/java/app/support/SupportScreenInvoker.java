package app.support;

import uistate.VpnUiState;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Holds every argument for ui.ButtonRow.SupportScreen so the call can be repeated later with the
 * same values. The fields are final, so each invocation forwards exactly what the constructor
 * received.
 */
public final class SupportScreenInvoker implements b3.p {
    public final VpnUiState screenState;
    public final app.update.AppUpdateDownloadState host;
    public final b3.a_2 onBack;
    public final b3.a_2 onSettings;
    public final b3.p content;
    public final b3.q_2 dialogState;
    public final b3.l_2 onSelect;
    public final b3.l_2 onDismiss;
    public final int flags;
    public final b3.a_2 onRetry;
    public final b3.p overlay;
    public final b3.a_2 onCancel;
    public final b3.a_2 onConfirm;
    public final b3.a_2 onAttach;
    public final b3.a_2 onRemove;
    public final b3.a_2 onSend;
    public final b3.a_2 onPickImage;
    public final b3.a_2 onPickFile;
    public final b3.a_2 onCopy;
    public final b3.l_2 onTextChanged;
    public final b3.a_2 onSubmit;
    public final b3.l_2 onSelectTab;
    public final b3.a_2 onOpenDetails;
    public final b3.a_2 onOpenHistory;
    public final b3.l_2 onSubjectChanged;
    public final b3.l_2 onMessageChanged;
    public final b3.l_2 onRatingChanged;
    public final b3.l_2 onEmailChanged;
    public final b3.l_2 onNameChanged;
    public final b3.l_2 onPhoneChanged;
    public final b3.a_2 onAttachmentsTap;
    public final b3.l_2 onAttachmentChanged;
    public final b3.p attachmentContent;
    public final b3.a_2 onPrimary;
    public final b3.a_2 onSecondary;
    public final b3.a_2 onTertiary;
    public final b3.l_2 onSelectItem;
    public final b3.l_2 onSelectOption;
    public final SupportPendingAttachment pendingAttachment;
    public final b3.a_2 onAttachmentCancel;
    public final b3.a_2 onAttachmentOpen;
    public final b3.a_2 onAttachmentRetry;
    public final b3.l_2 onAttachmentSelect;
    public final b3.a_2 onAttachmentClear;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;

    public SupportScreenInvoker(
        VpnUiState screenState,
        app.update.AppUpdateDownloadState host,
        b3.a_2 onBack,
        b3.a_2 onSettings,
        b3.p content,
        b3.q_2 dialogState,
        b3.l_2 onSelect,
        b3.l_2 onDismiss,
        int flags,
        b3.a_2 onRetry,
        b3.p overlay,
        b3.a_2 onCancel,
        b3.a_2 onConfirm,
        b3.a_2 onAttach,
        b3.a_2 onRemove,
        b3.a_2 onSend,
        b3.a_2 onPickImage,
        b3.a_2 onPickFile,
        b3.a_2 onCopy,
        b3.l_2 onTextChanged,
        b3.a_2 onSubmit,
        b3.l_2 onSelectTab,
        b3.a_2 onOpenDetails,
        b3.a_2 onOpenHistory,
        b3.l_2 onSubjectChanged,
        b3.l_2 onMessageChanged,
        b3.l_2 onRatingChanged,
        b3.l_2 onEmailChanged,
        b3.l_2 onNameChanged,
        b3.l_2 onPhoneChanged,
        b3.a_2 onAttachmentsTap,
        b3.l_2 onAttachmentChanged,
        b3.p attachmentContent,
        b3.a_2 onPrimary,
        b3.a_2 onSecondary,
        b3.a_2 onTertiary,
        b3.l_2 onSelectItem,
        b3.l_2 onSelectOption,
        SupportPendingAttachment pendingAttachment,
        b3.a_2 onAttachmentCancel,
        b3.a_2 onAttachmentOpen,
        b3.a_2 onAttachmentRetry,
        b3.l_2 onAttachmentSelect,
        b3.a_2 onAttachmentClear,
        int changedFlags1,
        int changedFlags2,
        int changedFlags3,
        int changedFlags4,
        int changedFlags5
    ) {
        this.screenState = screenState;
        this.host = host;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.content = content;
        this.dialogState = dialogState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.onRetry = onRetry;
        this.overlay = overlay;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onAttach = onAttach;
        this.onRemove = onRemove;
        this.onSend = onSend;
        this.onPickImage = onPickImage;
        this.onPickFile = onPickFile;
        this.onCopy = onCopy;
        this.onTextChanged = onTextChanged;
        this.onSubmit = onSubmit;
        this.onSelectTab = onSelectTab;
        this.onOpenDetails = onOpenDetails;
        this.onOpenHistory = onOpenHistory;
        this.onSubjectChanged = onSubjectChanged;
        this.onMessageChanged = onMessageChanged;
        this.onRatingChanged = onRatingChanged;
        this.onEmailChanged = onEmailChanged;
        this.onNameChanged = onNameChanged;
        this.onPhoneChanged = onPhoneChanged;
        this.onAttachmentsTap = onAttachmentsTap;
        this.onAttachmentChanged = onAttachmentChanged;
        this.attachmentContent = attachmentContent;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.onSelectItem = onSelectItem;
        this.onSelectOption = onSelectOption;
        this.pendingAttachment = pendingAttachment;
        this.onAttachmentCancel = onAttachmentCancel;
        this.onAttachmentOpen = onAttachmentOpen;
        this.onAttachmentRetry = onAttachmentRetry;
        this.onAttachmentSelect = onAttachmentSelect;
        this.onAttachmentClear = onAttachmentClear;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
        this.changedFlags5 = changedFlags5;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is unboxed and then discarded. The flag words passed on
        // come only from the stored changedFlags fields, so every call passes the same numbers. A
        // null or non-Integer changed, or a composer that is not a Q.p, throws here.
        Q.p currentComposer = (Q.p)composer;
        ((Integer)changed).intValue();
        // Only the first flag word gets its lowest bit set before Q.d_2.W. For example 0x30
        // becomes 0x31, and an odd value is unchanged. The other four words go in as stored.
        int realChanged = Q.d_2.W(changedFlags1 | 1);
        int realChanged1 = Q.d_2.W(changedFlags2);
        int realChanged2 = Q.d_2.W(changedFlags3);
        int realChanged3 = Q.d_2.W(changedFlags4);
        int realChanged4 = Q.d_2.W(changedFlags5);
        b3.l_2 onAttachmentSelect = this.onAttachmentSelect;
        b3.a_2 onAttachmentClear = this.onAttachmentClear;
        // Arguments go in constructor order, followed by the composer and the five recomputed flag
        // words. Many neighbours share the type b3.a_2 or b3.l_2, so swapping two of them still
        // compiles but wires the wrong handler.
        ui.ButtonRow.SupportScreen(
            screenState, host, onBack, onSettings, content, dialogState, onSelect, onDismiss, flags, onRetry, overlay, onCancel, onConfirm,
            onAttach, onRemove, onSend, onPickImage, onPickFile, onCopy, onTextChanged, onSubmit, onSelectTab, onOpenDetails, onOpenHistory,
            onSubjectChanged, onMessageChanged, onRatingChanged, onEmailChanged, onNameChanged, onPhoneChanged, onAttachmentsTap, onAttachmentChanged,
            attachmentContent, onPrimary, onSecondary, onTertiary, onSelectItem, onSelectOption, pendingAttachment, onAttachmentCancel,
            onAttachmentOpen, onAttachmentRetry, onAttachmentSelect, onAttachmentClear, currentComposer, realChanged, realChanged1, realChanged2, realChanged3, realChanged4
        );
        // The result is always the shared O2.o_2.a value.
        return O2.o_2.a;
    }
}
