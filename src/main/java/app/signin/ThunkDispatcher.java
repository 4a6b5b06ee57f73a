package app.signin;

import app.executors.ExecutorTask;
import app.responses.EventHolder;
import app.responses.PayloadHolder;
import app.subscription.ui.PlanSelection;
import app.support.SupportRequest;
import app.tasks.TaskRunner;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.viewmodel.factory.AndroidParametersHolder;

import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;

/**
 * No-argument callback. kind picks the body and decides the types that target and argument are
 * cast to.
 */
public final class ThunkDispatcher implements Function0 {
    /** Selects which no-argument body {@link #invoke} runs. */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind is the middle parameter, between target and argument.
     */
    public ThunkDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CredentialController credentialController = (CredentialController) this.target;
                // The payload is not handled here but queued on the controller's executor.
                credentialController.executor().execute(new DispatchRunnable(credentialController, 2, (PayloadHolder) this.argument));
                return Unit.INSTANCE;
            case 1:
                return ScopedInstanceFactory.a((ScopedInstanceFactory) this.target, (ResolutionContext) this.argument);
            case 2:
                return SingleInstanceFactory.a((SingleInstanceFactory) this.target, (ResolutionContext) this.argument);
            case 3:
                return AndroidParametersHolder.a((AndroidParametersHolder) this.target, (i3.b_2) this.argument);
            case 4:
                ((Function1) this.target).invoke((SupportRequest) this.argument);
                return Unit.INSTANCE;
            case 5:
                String str = (String) this.target;
                // Nothing is sent when k3.i_2.z0 holds for the string.
                if (!k3.i_2.z0(str)) {
                    K0.f_2 errorEvent = new K0.f_2(str, null, 6);
                    ((C0.h_2) ((C0.u0_2) this.argument)).a(errorEvent);
                }
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke(((PaymentMethodSnapshot) this.argument).getCode());
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke(((PlanSelection) this.argument).planCode);
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.target).invoke((SupportAttachmentSnapshot) this.argument);
                return Unit.INSTANCE;
            // target is set to false before argument is set to true.
            case 9:
                ((Q.Z_2) this.target).setValue(Boolean.FALSE);
                ((Q.Z_2) this.argument).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke(((c3.u_2) this.argument).e);
                return Unit.INSTANCE;
            // Runs the task on the given executor instead of inline.
            case 11:
                ((Executor) this.target).execute(new ExecutorTask((EventHolder) this.argument, 8));
                return Unit.INSTANCE;
            default:
                TaskRunner taskRunner = (TaskRunner) this.target;
                taskRunner.executor().execute(new DispatchRunnable(taskRunner, 16, (PayloadHolder) this.argument));
                return Unit.INSTANCE;
        }
    }
}
