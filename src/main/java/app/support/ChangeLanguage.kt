/*
 * Turns the chosen Language into a two-letter code and hands it to the main view model's
 * selectLanguage when this suspend lambda object is invoked.
 */
package app.support

import app.ui.splittunnel.Language
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class ChangeLanguage(
    private val activity: MainActivity,
    private val language: Language,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The passed scope and the completion constructor argument go unused; only the single view
     * model call runs.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.getMainViewModel().selectLanguage(
            when (language) {
                Language.Russian -> "ru"
                Language.English -> "en"
            },
        )
    }
}
