/*
 * Implements a no-argument function that keeps a target and an argument and uses kind to choose
 * which body runs. Kind 0, kind 11 and the default hand work to an executor as a DispatchRunnable.
 * Kinds 1 and 2 make sure a Koin scoped or single instance exists, and kind 3 looks up a parameter
 * by class. The other kinds pass a value to a callback, copy text to the clipboard, or set two
 * Compose states.
 */
package app.signin;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;


import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.parameter.ParametersHolder;

import ru.fennevo.vpn.core.model.PaymentMethodSnapshot;
import ru.fennevo.vpn.core.model.PlanSnapshot;
import ru.fennevo.vpn.core.model.SupportAttachmentSnapshot;
import ru.fennevo.vpn.core.model.SupportTicketSnapshot;

public final class ThunkDispatcher implements Function0 {
    /** Selects which no-argument body {@link #invoke} runs. */
    public final int kind;
    /**
     * The receiver of the body; its expected type depends on kind, from a controller or factory to
     * a callback, string, state or executor.
     */
    public final Object target;
    /**
     * The value the body passes along or acts with; it is read only when invoke runs.
     */
    public final Object argument;

    /**
     * The constructor takes target first and kind second, which is a different order from the
     * fields.
     */
    public ThunkDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CredentialProviderGetSignInIntentController credentialController = (CredentialProviderGetSignInIntentController) this.target;
                // Passes the captured exception on with tag 2 for the get-sign-in-intent
                // controller, while ActionDispatcher kind 0 uses ResultRunnable for the same
                // controller.
                credentialController.getExecutor().execute(new DispatchRunnable(credentialController, 2, (GetCredentialException) this.argument));
                return Unit.INSTANCE;
            case 1:
                // Creates the instance for the context's scope unless that scope already has one.
                ScopedInstanceFactory scopedFactory = (ScopedInstanceFactory) this.target;
                ResolutionContext scopedContext = (ResolutionContext) this.argument;
                // isCreated is checked per resolution context, and the new instance is stored
                // under that context's scope id, so each scope gets its own instance.
                if (!scopedFactory.isCreated(scopedContext)) {
                    scopedFactory.refreshInstance(scopedContext.getScope().getId(), scopedFactory.create(scopedContext));
                }
                return Unit.INSTANCE;
            case 2:
                // get creates the single instance unless it exists.
                ((SingleInstanceFactory) this.target).get((ResolutionContext) this.argument);
                return Unit.INSTANCE;
            case 3:
                // Returns the first parameter held for that class, or null when none matches,
                // instead of throwing.
                return ((ParametersHolder) this.target).getOrNull((KClass) this.argument);
            case 4:
                ((Function1) this.target).invoke((SupportTicketSnapshot) this.argument);
                return Unit.INSTANCE;
            case 5:
                String text = (String) this.target;
                // Nothing is copied when the string is blank.
                if (!StringsKt.isBlank(text)) {
                    // The text is wrapped with empty span-style and paragraph-style lists, so it
                    // is copied as plain text.
                    AnnotatedString annotatedText = new AnnotatedString(text, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                    ((ClipboardManager) this.argument).setText(annotatedText);
                }
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.target).invoke(((PaymentMethodSnapshot) this.argument).getCode());
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.target).invoke(((PlanSnapshot) this.argument).getCode());
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.target).invoke((SupportAttachmentSnapshot) this.argument);
                return Unit.INSTANCE;
            case 9:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                ((MutableState) this.argument).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke(((Ref.ObjectRef) this.argument).element);
                return Unit.INSTANCE;
            case 11:
                ((Executor) this.target).execute(new DispatchRunnable((CredentialManagerCallback) this.argument, 13, null));
                return Unit.INSTANCE;
            default:
                CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) this.target;
                // The same begin-sign-in hand-off as ActionDispatcher's default body, with the
                // exception captured ahead of time rather than passed in.
                controller.getExecutor().execute(new DispatchRunnable(controller, 16, (GetCredentialException) this.argument));
                return Unit.INSTANCE;
        }
    }
}
