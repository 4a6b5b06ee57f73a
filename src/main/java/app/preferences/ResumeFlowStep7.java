/*
 * Keeps the resume result and step label of a SettingsMapper emit call and, when resumed, gives
 * this frame back to emit.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep7(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the sign bit to the label, leaving the saved step intact, before emit runs again
        // with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
