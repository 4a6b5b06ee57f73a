/*
 * Continuation frame for a SettingsMapper emit call; invokeSuspend records the result, flags the
 * label and calls emit with this frame.
 */
package app.preferences;

import app.settings.SettingsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeFlowStep6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsMapper flow;

    public ResumeFlowStep6(SettingsMapper flow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the label's sign bit on top of the saved step, then passes a null value and this
        // frame to emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
