package state;

import runtime.ComposerSentinel;
import runtime.ComposerUpdater;
import runtime.StateFlowHolder;

public final class StateHolder implements StateSource {
    public final StateFlowHolder flow;

    /**
     * The state starts from a StateCounter holding initialValue, with ComposerSentinel.UNSET
     * passed alongside.
     */
    public StateHolder(int initialValue) {
        StateCounter value = new StateCounter(initialValue);
        ComposerSentinel sentinel = ComposerSentinel.UNSET;
        StateFlowHolder state = ComposerUpdater.createState(value, sentinel);
        this.flow = state;
    }
}
