/*
 * Frame for resuming a SettingsMapper emit call: it keeps the incoming result and label, then
 * calls emit again with itself.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep4(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label without clearing the stored step, then re-enters emit with a
        // null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
