/*
 * Keeps sendAnnouncementNotification's locals in L$0 to L$2, and its resume point in label, while
 * it is suspended; each resume goes through invokeSuspend.
 */
package app.vpn;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendAnnouncementNotificationContinuation extends ContinuationImpl {
    public final MainViewModel this$0;
    public MainViewModel L$0;
    /**
     * L$1 and L$2 are typed String, so only strings are carried across a suspension in them.
     */
    public String L$1;
    public String L$2;
    public Object result;
    public int label;

    public SendAnnouncementNotificationContinuation(MainViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, keeping its lower bits, then re-enters
        // sendAnnouncementNotification with this frame, nulls and false.
        return this.this$0.sendAnnouncementNotification(null, null, false, this);
    }
}
