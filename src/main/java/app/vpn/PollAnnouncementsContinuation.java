/*
 * Keeps pollAnnouncements' locals and resume point between suspensions; the base class calls
 * invokeSuspend on each resume.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for pollAnnouncements, which this resumes.
 */
public final class PollAnnouncementsContinuation extends ContinuationImpl {
    /**
     * The view model held across a suspension point; the constructor sets only viewModel.
     */
    public MainViewModel model;
    public int label;
    /**
     * Set to the resumed value or failure before pollAnnouncements is re-entered.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PollAnnouncementsContinuation(MainViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so pollAnnouncements reuses this frame instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.pollAnnouncements(this);
    }
}
