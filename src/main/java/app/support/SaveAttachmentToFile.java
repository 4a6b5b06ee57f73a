/*
 * Suspend lambda that writes an attachment's downloaded bytes to a file and returns that File. The
 * file is placed in an attachments folder under the app's external "Support" directory, or under
 * internal storage when that directory is unavailable. The name comes from the snapshot's file
 * name, made file-name safe and shortened. create and invoke follow the same single-use pattern as
 * ReadAttachmentBytes, and rethrow passes every failure on unchanged.
 */
package app.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ApiResult;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

public final class SaveAttachmentToFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final SupportAttachmentSnapshot snapshot;
    /**
     * Its value must be a byte array, because invokeSuspend casts it to byte[].
     */
    public final ApiResult.Success success;

    public SaveAttachmentToFile(MainActivity mainActivity, SupportAttachmentSnapshot supportAttachmentSnapshot, ApiResult.Success success, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.snapshot = supportAttachmentSnapshot;
        this.success = success;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAttachmentToFile(this.activity, this.snapshot, this.success, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAttachmentToFile) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            String name = this.snapshot.getFileName();
            byte[] array = (byte[]) this.success.getValue();
            Context context = this.activity;
            // getExternalFilesDir returns null when shared storage is not available, so the app's
            // internal files directory is used instead.
            File externalFilesDir = context.getExternalFilesDir("Support");
            if (externalFilesDir == null) {
                externalFilesDir = context.getFilesDir();
            }
            File file = new File(externalFilesDir, "attachments");
            // The result of mkdirs is ignored: a folder that already exists is fine, and a failure
            // shows up later when the file is opened.
            file.mkdirs();
            // Keep only characters that are safe in a file name
            Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            Intrinsics.checkNotNullParameter(name, "input");
            // Each disallowed character becomes one underscore; for example "report (1).pdf"
            // becomes "report__1_.pdf".
            String safeName = pattern.matcher(name).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(safeName, "replaceAll(...)");
            // At most the first 120 characters are kept. Whitespace has already become
            // underscores, so only an empty name is blank here and falls back to the default name.
            String truncatedName = StringsKt.take(safeName, 120);
            if (StringsKt.isBlank(truncatedName)) {
                truncatedName = "support-attachment";
            }
            File attachmentFile = new File(file, truncatedName);
            Intrinsics.checkNotNullParameter(array, "array");
            // An existing file with the same sanitised name is truncated and overwritten.
            FileOutputStream outputStream = new FileOutputStream(attachmentFile);
            try {
                outputStream.write(array);
            } catch (Throwable e) {
                // Closes the stream before the write error propagates, keeping any close failure
                // as a suppressed error.
                CloseableKt.closeFinally(outputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(outputStream, null);
            // Returned only after the stream has been closed, so the bytes are written when
            // callers receive the file.
            return attachmentFile;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked I/O exceptions escape invokeSuspend unwrapped.
        throw (T) thrown;
    }
}
