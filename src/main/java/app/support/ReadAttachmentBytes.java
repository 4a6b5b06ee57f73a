/*
 * Suspend lambda that reads the whole content of a Uri through the activity's ContentResolver into
 * a byte array, stopping with AttachmentTooLargeException once the running total passes the limit.
 * create builds a fresh copy bound to a new continuation, and invoke runs that copy at once. Every
 * failure, checked or not, leaves invokeSuspend unchanged through rethrow.
 */
package app.support;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.MainActivity;

public final class ReadAttachmentBytes extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Uri uri;

    public ReadAttachmentBytes(MainActivity mainActivity, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the same activity and uri, so one object is
        // never resumed twice.
        return new ReadAttachmentBytes(this.activity, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadAttachmentBytes) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed Result passed in is rethrown here before any I/O starts.
            ResultKt.throwOnFailure(obj);
            // A null stream from the resolver is turned into an IllegalStateException rather than
            // an empty result.
            InputStream inputStream = this.activity.getContentResolver().openInputStream(this.uri);
            if (inputStream == null) {
                throw new IllegalStateException("Support attachment stream is unavailable.");
            }
            byte[] data;
            try {
                ByteArrayOutputStream outCapture = new ByteArrayOutputStream();
                // The buffer is reused for every read; a read may fill only part of it, so only
                // bytesRead bytes are copied out.
                byte[] chunk = new byte[1048576];
                long totalBytes = 0;
                while (true) {
                    int bytesRead = inputStream.read(chunk);
                    if (bytesRead < 0) {
                        data = outCapture.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(data, "toByteArray(...)");
                        break;
                    }
                    totalBytes += bytesRead;
                    // Attachments are limited to 45 MiB
                    if (totalBytes > 47185920L) {
                        throw new AttachmentTooLargeException();
                    }
                    outCapture.write(chunk, 0, bytesRead);
                }
            } catch (Throwable e) {
                // The stream is closed before the error propagates, and a failure while closing is
                // attached to the original error.
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
            return data;
        } catch (Throwable thrown) {
            // The throwable leaves unchanged, without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable passes through as it is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
