package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.splittunnel.Language;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

/**
 * Starts one coroutine on scope for each event. kind picks which one: 0 uploads a
 * SupportAttachmentSnapshot, 1 handles a String auth result, and any other value changes the
 * Language. The argument must have the type of that branch, or the cast throws.
 */
public final class SupportEventHandler implements Function1 {
    public final int kind;
    public final MainActivity activity;
    public final s3.c_2 scope;

    /**
     * This constructor always uses kind 1.
     */
    public SupportEventHandler(MainActivity mainActivity, s3.c_2 coroutineScope) {
        this.kind = 1;
        this.activity = mainActivity;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        s3.c_2 coroutineScope = this.scope;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                SupportAttachmentSnapshot supportAttachmentSnapshot = (SupportAttachmentSnapshot) obj;
                n3.B_2.r(coroutineScope, null, null, new UploadAttachment(mainActivity, supportAttachmentSnapshot, null), 3);
                break;
            case 1:
                String str = (String) obj;
                int i = MainActivity.defaultCode;
                n3.B_2.r(coroutineScope, null, null, new HandleAuthResult(mainActivity, str, null), 3);
                break;
            default:
                Language language = (Language) obj;
                n3.B_2.r(coroutineScope, null, null, new ChangeLanguage(mainActivity, language, null), 3);
                break;
        }
        return unit;
    }

    public SupportEventHandler(s3.c_2 coroutineScope, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.activity = mainActivity;
    }
}
