package app.support;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.vpn.VpnUiState;

import ru.fennevo.vpn.core.model.SupportPendingAttachment;

/**
 * Holds every argument for ui.AppScreens.AppContent so the call can be repeated later with the
 * same values. The fields are final, so each invocation forwards exactly what the constructor
 * received.
 */
public final class SupportScreenInvoker implements Function2 {
    public final VpnUiState screenState;
    public final app.update.AppUpdateDownloadState host;
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function2 content;
    public final Function3 dialogState;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int flags;
    public final Function0 onRetry;
    public final Function2 overlay;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onAttach;
    public final Function0 onRemove;
    public final Function0 onSend;
    public final Function0 onPickImage;
    public final Function0 onPickFile;
    public final Function0 onCopy;
    public final Function1 onTextChanged;
    public final Function0 onSubmit;
    public final Function1 onSelectTab;
    public final Function0 onOpenDetails;
    public final Function0 onOpenHistory;
    public final Function1 onSubjectChanged;
    public final Function1 onMessageChanged;
    public final Function1 onRatingChanged;
    public final Function1 onEmailChanged;
    public final Function1 onNameChanged;
    public final Function1 onPhoneChanged;
    public final Function0 onAttachmentsTap;
    public final Function1 onAttachmentChanged;
    public final Function2 attachmentContent;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Function1 onSelectItem;
    public final Function1 onSelectOption;
    public final SupportPendingAttachment pendingAttachment;
    public final Function0 onAttachmentCancel;
    public final Function0 onAttachmentOpen;
    public final Function0 onAttachmentRetry;
    public final Function1 onAttachmentSelect;
    public final Function0 onAttachmentClear;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;
    public final int changedFlags5;

    public SupportScreenInvoker(
        VpnUiState screenState,
        app.update.AppUpdateDownloadState host,
        Function0 onBack,
        Function0 onSettings,
        Function2 content,
        Function3 dialogState,
        Function1 onSelect,
        Function1 onDismiss,
        int flags,
        Function0 onRetry,
        Function2 overlay,
        Function0 onCancel,
        Function0 onConfirm,
        Function0 onAttach,
        Function0 onRemove,
        Function0 onSend,
        Function0 onPickImage,
        Function0 onPickFile,
        Function0 onCopy,
        Function1 onTextChanged,
        Function0 onSubmit,
        Function1 onSelectTab,
        Function0 onOpenDetails,
        Function0 onOpenHistory,
        Function1 onSubjectChanged,
        Function1 onMessageChanged,
        Function1 onRatingChanged,
        Function1 onEmailChanged,
        Function1 onNameChanged,
        Function1 onPhoneChanged,
        Function0 onAttachmentsTap,
        Function1 onAttachmentChanged,
        Function2 attachmentContent,
        Function0 onPrimary,
        Function0 onSecondary,
        Function0 onTertiary,
        Function1 onSelectItem,
        Function1 onSelectOption,
        SupportPendingAttachment pendingAttachment,
        Function0 onAttachmentCancel,
        Function0 onAttachmentOpen,
        Function0 onAttachmentRetry,
        Function1 onAttachmentSelect,
        Function0 onAttachmentClear,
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
        // null or non-Integer changed, or a composer that is not a Composer, throws here.
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        // Only the first flag word gets its lowest bit set before updateChangedFlags. For example
        // 0x30 becomes 0x31, and an odd value is unchanged. The other four words go in as stored.
        int realChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags1 | 1);
        int realChanged1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        int realChanged2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags3);
        int realChanged3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags4);
        int realChanged4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags5);
        Function1 onAttachmentSelect = this.onAttachmentSelect;
        Function0 onAttachmentClear = this.onAttachmentClear;
        // Arguments go in constructor order, followed by the composer and the five recomputed flag
        // words. Many neighbours share the type Function0 or Function1, so swapping two of them
        // still compiles but wires the wrong handler.
        ui.AppScreens.AppContent(
            screenState, host, onBack, onSettings, content, dialogState, onSelect, onDismiss, flags, onRetry, overlay, onCancel, onConfirm,
            onAttach, onRemove, onSend, onPickImage, onPickFile, onCopy, onTextChanged, onSubmit, onSelectTab, onOpenDetails, onOpenHistory,
            onSubjectChanged, onMessageChanged, onRatingChanged, onEmailChanged, onNameChanged, onPhoneChanged, onAttachmentsTap, onAttachmentChanged,
            attachmentContent, onPrimary, onSecondary, onTertiary, onSelectItem, onSelectOption, pendingAttachment, onAttachmentCancel,
            onAttachmentOpen, onAttachmentRetry, onAttachmentSelect, onAttachmentClear, currentComposer, realChanged, realChanged1, realChanged2, realChanged3, realChanged4
        );
        // The result is always the shared Unit.INSTANCE value.
        return Unit.INSTANCE;
    }
}
