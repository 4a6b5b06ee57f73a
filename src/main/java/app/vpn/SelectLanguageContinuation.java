/*
 * Keeps selectLanguage's state while it is suspended; the base class calls invokeSuspend on each
 * resume.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for selectLanguage. language survives its suspension points.
 */
public final class SelectLanguageContinuation extends ContinuationImpl {
    public MainViewModel model;
    public String language;

    /**
     * The resumed value or failure.
     */
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public SelectLanguageContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so selectLanguage reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // Null is passed on every resume; the language first asked for is the language field, not
        // this argument.
        return this.viewModel.selectLanguage(null, this);
    }
}
