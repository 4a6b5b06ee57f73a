/*
 * Suspend lambda that deletes one file and yields the result of File.delete: true when the file
 * was removed, false when it was absent or could not be deleted.
 */
package app.update;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public DeleteFileCoroutine(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke passes through the Boolean from invokeSuspend so the caller can see whether the
        // file was removed.
        return ((DeleteFileCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.file.delete();
    }
}
