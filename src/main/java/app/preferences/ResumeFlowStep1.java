/*
 * Continuation frame holding the result and step label of a SettingsMapper emit call; resuming it
 * calls emit again with this frame.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep1 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep1(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while the low bits keep the saved step, then re-enters emit with a
        // null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
