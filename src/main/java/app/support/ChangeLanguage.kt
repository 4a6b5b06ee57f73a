package app.support

import app.ui.splittunnel.Language
import kotlinx.coroutines.CoroutineScope
import ru.fennevo.vpn.MainActivity

class ChangeLanguage(
    private val activity: MainActivity,
    private val language: Language,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        activity.getMainViewModel().selectLanguage(
            when (language) {
                Language.Ru -> "ru"
                Language.En -> "en"
            },
        )
    }
}
