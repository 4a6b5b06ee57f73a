/*
 * Function0 whose mKind chooses among three actions built from captured callbacks and MutableState
 * values, with target, secondary and tertiary holding different things per kind. Kind 0 reads the
 * email, code and referral-code states and passes them to a Function3. Kind 1 checks the traffic
 * limit before connecting. Kind 2 falls to the final block and sends a subject and body through a
 * Function2.
 */
package app.support;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.vpn.VpnUiState;

import ru.fennevo.vpn.core.model.SupportTicketSnapshot;
import ru.fennevo.vpn.core.model.TrafficLimitPolicyKt;

// mKind selects which captured action invoke() runs.
public final class RoutedAction implements Function0 {
    public final int mKind;
    public final Object target;
    public final Object tertiary;
    public final MutableState valueState;
    public final Object secondary;

    public RoutedAction(Function2 onSend, SupportTicketSnapshot ticket, MutableState subjectState, MutableState bodyState) {
        this.mKind = 2;
        this.target = onSend;
        this.tertiary = ticket;
        this.valueState = subjectState;
        this.secondary = bodyState;
    }

    public RoutedAction(Function3 verifyEmail, MutableState emailState, MutableState codeState, MutableState referralCodeState) {
        this.mKind = 0;
        this.target = verifyEmail;
        this.valueState = emailState;
        this.secondary = codeState;
        this.tertiary = referralCodeState;
    }

    public RoutedAction(VpnUiState state, Function0 onLimitReached, Function0 onConnect, MutableState limitDialogState) {
        this.mKind = 1;
        this.target = state;
        this.secondary = onLimitReached;
        this.tertiary = onConnect;
        this.valueState = limitDialogState;
    }

    @Override
    public final Object invoke() {
        int n = this.mKind;
        
        if (n == 0) {
            String contactEmail = (String)this.valueState.getValue();
            String code = (String)((MutableState)this.secondary).getValue();
            String referralCode = (String)((MutableState)this.tertiary).getValue();
            ((Function3)this.target).invoke(contactEmail, code, referralCode);
            return Unit.INSTANCE;
        }
        if (n == 1) {
            VpnUiState state = (VpnUiState)this.target;
            // When isTrafficLimitExhausted reports the subscription's period used up by
            // localTrafficUsedPeriodBytes, valueState is set true and secondary runs in place of
            // tertiary, so no connect call happens.
            if (TrafficLimitPolicyKt.isTrafficLimitExhausted(state.subscription, state.localTrafficUsedPeriodBytes)) {
                this.valueState.setValue(true);
                ((Function0)this.secondary).invoke();
                return Unit.INSTANCE;
            }
            ((Function0)this.tertiary).invoke();
            return Unit.INSTANCE;
        }
        SupportTicketSnapshot ticket = (SupportTicketSnapshot)this.tertiary;
        String subject;
        // The assignment inside the condition keeps the ticket's subject and leaves the branch
        // empty; a null ticket or null subject falls back to the typed subject. With a ticket
        // whose subject is Billing, the edited subject text is ignored.
        if (ticket != null && (subject = ticket.getSubject()) != null) {
        } else {
            subject = (String)this.valueState.getValue();
        }
        String body = (String)((MutableState)this.secondary).getValue();
        ((Function2)this.target).invoke(subject, body);
        return Unit.INSTANCE;
    }
}
