/*
 * Holds the suspension state of MainViewModel.reportTrafficUsage, with slots for a snapshot,
 * expiry time, subscription id and token. On resume it stores the result, sets the sign bit of
 * label and re-enters that function.
 */
package app.vpn;

import ru.fennevo.vpn.core.model.SubscriptionSnapshot;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionSyncContinuation extends ContinuationImpl {
    public long expiresAt;
    public String subscriptionId;

    public MainViewModel model;
    public int label;
    public SubscriptionSnapshot subscription;
    public String token;

    public Object result;
    public final MainViewModel viewModel;

    public SubscriptionSyncContinuation(MainViewModel sessionViewModel, ContinuationImpl continuation) {
        super(continuation);
        // Only viewModel is set here; label starts at 0 and the remaining fields start null.
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on this resume path.
        return this.viewModel.reportTrafficUsage(null, this);
    }
}
