/*
 * Holds the result and label of a SettingsMapper emit call; invokeSuspend stores the result and
 * calls emit again with this frame.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep9 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep9(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the label with its sign bit, keeping the saved step in the low bits, then
        // re-enters emit with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
