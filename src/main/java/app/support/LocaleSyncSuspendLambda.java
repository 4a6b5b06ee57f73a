/*
 * Applies the user's chosen UI language to the activity when launched as a coroutine. A blank
 * selection leaves the system language in charge. Otherwise the choice is compared with a default
 * derived from the first system locale. Only when they differ does it set the process default
 * locale, update both the activity and the application resources, and recreate the activity.
 */
package app.support;

import android.content.res.Configuration;

import androidx.compose.runtime.State;

import app.vpn.VpnUiState;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import ru.fennevo.vpn.MainActivity;

public final class LocaleSyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final State state;

    public LocaleSyncSuspendLambda(MainActivity activity, State uiState, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.state = uiState;
    }

    /**
     * Each launch gets a fresh instance carrying the same activity and state.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocaleSyncSuspendLambda(this.activity, this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LocaleSyncSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The body has no suspension point, so it finishes within the first resume and returns Unit.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String defaultLanguage;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String selectedLanguage = ((VpnUiState) this.state.getValue()).selectedLanguage;
        if (!StringsKt.isBlank(selectedLanguage)) {
            MainActivity mainActivity = this.activity;
            // Only the first configured locale decides the default.
            Locale locale = mainActivity.getResources().getConfiguration().getLocales().get(0);
            // Язык по умолчанию: русский для русской системной локали, иначе английский
            if (!StringsKt.equals(locale.getLanguage(), "ru", true)) {
                defaultLanguage = "en";
            } else {
                defaultLanguage = "ru";
            }
            // For example, on a Russian system a selection of "ru" changes nothing, while "en"
            // switches the resources to English and restarts the activity. After recreation the
            // configuration is English, so the default becomes "en" and no further restart
            // follows.
            if (!defaultLanguage.equals(selectedLanguage)) {
                Locale chosenLocale = Locale.forLanguageTag(selectedLanguage);
                Locale.setDefault(chosenLocale);
                Configuration configuration = new Configuration(this.activity.getResources().getConfiguration());
                configuration.setLocale(chosenLocale);
                // Both the activity and the application resources are updated, so strings loaded
                // through either context follow the new locale. recreate then rebuilds the UI with
                // it.
                this.activity.getResources().updateConfiguration(configuration, this.activity.getResources().getDisplayMetrics());
                this.activity.getApplicationContext().getResources().updateConfiguration(configuration, this.activity.getApplicationContext().getResources().getDisplayMetrics());
                this.activity.recreate();
            }
        }
        return Unit.INSTANCE;
    }
}
