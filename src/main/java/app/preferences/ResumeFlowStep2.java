/*
 * Continuation frame for a SettingsMapper emit call, storing its resume result and step label; on
 * resume it hands itself back to emit.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep2(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the saved step before emit is re-entered with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
