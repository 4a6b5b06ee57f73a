/*
 * Checks a file against an expected SHA-256 digest and yields true or false. The file is streamed
 * through a MessageDigest in 8 KiB chunks, and the digest is rendered as lowercase hex through
 * DispatchFunction(0). That string is then compared with the expected value, ignoring case. A path
 * that is missing or is not a regular file yields false without being read, while read errors
 * propagate.
 */
package app.update;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class VerifySha256Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    /**
     * Hex digest to match; the comparison ignores case, so uppercase or lowercase input both work.
     */
    public final String expectedSha256;

    public VerifySha256Coroutine(File file, String str, Continuation completion) {
        super(2, completion);
        this.file = file;
        this.expectedSha256 = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VerifySha256Coroutine(this.file, this.expectedSha256, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VerifySha256Coroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            boolean matches = false;
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            File file = this.file;
            // isFile is false for a missing path or a directory, which leaves matches false.
            if (file.isFile()) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                FileInputStream fileInputStream = new FileInputStream(file);
                Throwable readError = null;
                try {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // End of stream is signalled by -1, and a 0 return also stops hashing.
                        if (read <= 0) {
                            break;
                        }
                        messageDigest.update(buffer, 0, read);
                    }
                } catch (Throwable t) {
                    readError = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, readError);
                }
                byte[] digest = messageDigest.digest();
                Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                // With an empty separator, prefix and postfix and a limit of -1, every byte is
                // joined as two hex digits, giving 64 characters for the 32-byte digest.
                String hex = ArraysKt.joinToString(digest, "", "", "", -1, "...", new DispatchFunction(0));
                if (StringsKt.equals(hex, this.expectedSha256, true)) {
                    matches = true;
                }
            }
            return matches;
        } catch (Throwable thrown) {
            // Any failure, including an IO error while hashing, is rethrown rather than turned
            // into false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
