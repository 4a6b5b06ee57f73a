package app.update;

import b3.p;

import java.io.File;

/**
 * Prepares a fresh download target: creates any missing parent directories and removes a leftover
 * file. Results of mkdirs and delete are ignored, so a failure here is not reported.
 */
public final class PrepareFileCoroutine extends U2.i_2 implements p {
    public final File file;

    public PrepareFileCoroutine(File file, S2.c_2 completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final S2.c_2 create(Object value, S2.c_2 completion) {
        return new PrepareFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PrepareFileCoroutine prepareFileCoroutine = (PrepareFileCoroutine) create((n3.z_2) scope, (S2.c_2) continuation);
        O2.Unit unit = O2.Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and invoke always returns Unit.
        prepareFileCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T2.a_2 coroutineSuspended = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(result);
        File file = this.file;
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        return O2.Unit.INSTANCE;
    }
}
