/*
 * Continuation for MainViewModel.handleRemoteConfig, whose public fields, including phase and two
 * string slots, keep values across suspensions. invokeSuspend saves the resume result, sets the
 * sign bit of label and calls handleRemoteConfig again with this object.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigStateMachine extends ContinuationImpl {
    public MainViewModel model;
    public Object data;
    public Object extra;
    public String arg1;
    public String arg2;
    public int phase;

    public Object result;
    public int label;

    public final MainViewModel viewModel;

    public RemoteConfigStateMachine(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.handleRemoteConfig(null, this);
    }
}
