package app.support;

import app.vpn.VpnUiState;

import app.functions.ComposableLambda;
import app.functions.Invokable;
import app.functions.TripleCallback;

import app.runtime.MutableStateHolder;

import app.result.EmptyResult;

import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.TrafficLimitPolicyKt;

// mKind selects which captured action invoke() runs.
public final class RoutedAction implements Invokable {
    public final int mKind;
    public final Object target;
    public final Object tertiary;
    public final MutableStateHolder valueState;
    public final Object secondary;

    /**
     * Fixes kind 2. The ticket may be null; the subject then comes from the first holder.
     */
    public RoutedAction(ComposableLambda composableLambda, SupportTicketSnapshot ticket, MutableStateHolder paymentViewModel, MutableStateHolder paymentViewModel2) {
        this.mKind = 2;
        this.target = composableLambda;
        this.tertiary = ticket;
        this.valueState = paymentViewModel;
        this.secondary = paymentViewModel2;
    }

    /**
     * Fixes kind 0: the callback receives the three holders' strings in the order they are passed
     * here.
     */
    public RoutedAction(TripleCallback tripleCallback, MutableStateHolder paymentViewModel, MutableStateHolder paymentViewModel2, MutableStateHolder paymentViewModel3) {
        this.mKind = 0;
        this.target = tripleCallback;
        this.valueState = paymentViewModel;
        this.secondary = paymentViewModel2;
        this.tertiary = paymentViewModel3;
    }

    /**
     * Fixes kind 1: it chooses between the two callbacks from the traffic limit.
     */
    public RoutedAction(VpnUiState vpnUiState, Invokable subLimit, Invokable addDevice, MutableStateHolder paymentViewModel) {
        this.mKind = 1;
        this.target = vpnUiState;
        this.secondary = subLimit;
        this.tertiary = addDevice;
        this.valueState = paymentViewModel;
    }

    @Override
    public final Object invoke() {
        int n = this.mKind;
        
        if (n == 0) {
            String value = (String)this.valueState.getValue();
            String value2 = (String)((MutableStateHolder)this.secondary).getValue();
            String value3 = (String)((MutableStateHolder)this.tertiary).getValue();
            ((TripleCallback)this.target).call(value, value2, value3);
            return EmptyResult.INSTANCE;
        }
        // When the traffic limit is exhausted, the holder is set to true and only the limit
        // callback runs. Otherwise only the add-device callback runs.
        if (n == 1) {
            VpnUiState state = (VpnUiState)this.target;
            if (TrafficLimitPolicyKt.isTrafficLimitExhausted(state.subscription, state.localTrafficUsedPeriodBytes)) {
                this.valueState.setValue(true);
                ((Invokable)this.secondary).invoke();
                return EmptyResult.INSTANCE;
            }
            ((Invokable)this.tertiary).invoke();
            return EmptyResult.INSTANCE;
        }
        // Any kind other than 0 or 1 reaches this point, so tertiary must be a ticket or null.
        SupportTicketSnapshot ticket = (SupportTicketSnapshot)this.tertiary;
        String subject;
        // The ticket's subject is preferred. If the ticket or its subject is null, the text in the
        // first holder is used instead.
        if (ticket != null && (subject = ticket.getSubject()) != null) {
        } else {
            subject = (String)this.valueState.getValue();
        }
        String value4 = (String)((MutableStateHolder)this.secondary).getValue();
        ((ComposableLambda)this.target).invoke((Object)subject, (Object)value4);
        return EmptyResult.INSTANCE;
    }
}
