package app.support;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

import app.ui.ButtonRow;

import ru.fennevo.vpn.MainActivity;
import ru.fennevo.vpn.core.model.ApiResult;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

/**
 * Writes downloaded attachment bytes into an attachments folder under the app's own storage and
 * returns the written File.
 */
public final class SaveAttachmentToFile extends U2.i_2 implements b3.p {
    public final MainActivity activity;
    public final SupportAttachmentSnapshot snapshot;
    public final ApiResult.Success success;

    public SaveAttachmentToFile(MainActivity mainActivity, SupportAttachmentSnapshot supportAttachmentSnapshot, ApiResult.Success success, S2.c_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.snapshot = supportAttachmentSnapshot;
        this.success = success;
    }

    @Override
    public final S2.c_2 create(Object obj, S2.c_2 continuation) {
        return new SaveAttachmentToFile(this.activity, this.snapshot, this.success, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAttachmentToFile) create((n3.z_2) scope, (S2.c_2) continuation)).invokeSuspend(O2.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            T2.a_2 suspended = T2.a_2.COROUTINE_SUSPENDED;
            E3.d_2.h0(obj);
            String name = this.snapshot.getFileName();
            byte[] array = (byte[]) this.success.getValue();
            int defaultCode = MainActivity.defaultCode;
            Context context = this.activity;
            // getExternalFilesDir returns null when external storage is unavailable. Internal
            // files are used then.
            File externalFilesDir = context.getExternalFilesDir("Support");
            if (externalFilesDir == null) {
                externalFilesDir = context.getFilesDir();
            }
            File file = new File(externalFilesDir, "attachments");
            file.mkdirs();
            // Keep only characters that are safe in a file name
            Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
            c3.j.d("compile(...)", pattern);
            c3.j.e("input", name);
            // Each disallowed character becomes one underscore, so "my report (1).pdf" becomes
            // "my_report__1_.pdf".
            String safeName = pattern.matcher(name).replaceAll("_");
            c3.j.d("replaceAll(...)", safeName);
            String truncatedName = k3.i_2.N0(safeName, 120);
            if (k3.i_2.z0(truncatedName)) {
                truncatedName = "support-attachment";
            }
            // FileOutputStream overwrites an existing file. Two attachments whose cleaned names
            // match keep only the last one written.
            File attachmentFile = new File(file, truncatedName);
            c3.j.e("array", array);
            FileOutputStream outputStream = new FileOutputStream(attachmentFile);
            try {
                outputStream.write(array);
            } catch (Throwable e) {
                ButtonRow.closeFinally(outputStream, e);
                throw e;
            }
            // The stream is closed on both paths. On failure the write error is rethrown after
            // closing.
            ButtonRow.closeFinally(outputStream, null);
            return attachmentFile;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
