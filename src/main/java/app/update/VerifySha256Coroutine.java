package app.update;

import b3.p;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * Yields true only when file is a regular file whose SHA-256, as lowercase hex, matches
 * expectedSha256. A missing file or a directory yields false without reading. A read or digest
 * failure is rethrown.
 */
public final class VerifySha256Coroutine extends U2.i_2 implements p {
    public final File file;
    public final String expectedSha256;

    public VerifySha256Coroutine(File file, String str, S2.c_2 completion) {
        super(2, completion);
        this.file = file;
        this.expectedSha256 = str;
    }

    @Override
    public final S2.c_2 create(Object value, S2.c_2 completion) {
        return new VerifySha256Coroutine(this.file, this.expectedSha256, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VerifySha256Coroutine) create((n3.z_2) scope, (S2.c_2) continuation)).invokeSuspend(O2.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            boolean matches = false;
            T2.a_2 coroutineSuspended = T2.a_2.COROUTINE_SUSPENDED;
            E3.d_2.h0(result);
            File file = this.file;
            if (file.isFile()) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                FileInputStream fileInputStream = new FileInputStream(file);
                Throwable readError = null;
                try {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // End of file. Only the bytes actually read are hashed, so a short final
                        // chunk does not add stale buffer contents.
                        if (read <= 0) {
                            break;
                        }
                        messageDigest.update(buffer, 0, read);
                    }
                } catch (Throwable t) {
                    readError = t;
                    throw t;
                } finally {
                    // The stream is closed whether the read loop finishes or throws.
                    p2.a_2.S(fileInputStream, readError);
                }
                byte[] digest = messageDigest.digest();
                c3.Intrinsics.d("digest(...)", digest);
                // Each byte becomes two hex digits with no separator, so the 32-byte digest gives
                // 64 characters. For example, byte 0x0a gives "0a".
                String hex = P2.l_2.L0(digest, "", null, null, 0, new DispatchFunction(0), 30);
                if (k3.p.i0(hex, this.expectedSha256)) {
                    matches = true;
                }
            }
            return matches;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
