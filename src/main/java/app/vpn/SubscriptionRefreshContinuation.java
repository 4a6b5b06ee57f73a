/*
 * Holds the suspension state of the static MainViewModel.applyTrafficUsage. It keeps slots for a
 * SubscriptionSnapshot, an expiry time and a subscription id. On resume it stores the result, sets
 * the sign bit of label and calls that function again.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionRefreshContinuation extends ContinuationImpl {
    public SubscriptionSnapshot subscription;
    public long expiresAt;
    public String subscriptionId;

    public MainViewModel model;
    public int label;

    public Object result;
    public final MainViewModel viewModel;

    public SubscriptionRefreshContinuation(MainViewModel sessionViewModel, Continuation continuation) {
        super(continuation);
        // The constructor sets only viewModel; the other slots are filled and read by the function
        // that takes this continuation.
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both the view model and this continuation are passed in; the stats argument is null on
        // resume.
        return MainViewModel.applyTrafficUsage(this.viewModel, null, this);
    }
}
