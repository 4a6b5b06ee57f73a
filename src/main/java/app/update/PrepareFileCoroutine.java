/*
 * Readies a destination path before anything is written there: it creates any missing parent
 * directories and removes a file already at the path. The boolean results of mkdirs and delete are
 * not checked, so the lambda completes with Unit either way.
 */
package app.update;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PrepareFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public PrepareFileCoroutine(File file, Continuation completion) {
        super(2, completion);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrepareFileCoroutine(this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PrepareFileCoroutine coroutine = (PrepareFileCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = this.file;
        File parentFile = file.getParentFile();
        // getParentFile is null for a bare name with no directory part, and in that case nothing
        // is created.
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Clears any earlier file at this path so a later write does not find old bytes there.
        if (file.exists()) {
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
