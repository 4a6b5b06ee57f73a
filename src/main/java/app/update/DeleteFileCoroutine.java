package app.update;

import b3.p;

import java.io.File;

/**
 * Deletes file and returns delete's Boolean, which is false if the file was absent or could not be
 * removed. Unlike PrepareFileCoroutine, invoke passes this result back.
 */
public final class DeleteFileCoroutine extends U2.i_2 implements p {
    public final File file;

    public DeleteFileCoroutine(File file, S2.c_2 completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final S2.c_2 create(Object value, S2.c_2 completion) {
        return new DeleteFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFileCoroutine) create((n3.z_2) scope, (S2.c_2) continuation)).invokeSuspend(O2.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T2.a_2 coroutineSuspended = T2.a_2.COROUTINE_SUSPENDED;
        E3.d_2.h0(result);
        return this.file.delete();
    }
}
