/*
 * Each invoke asks Koin's global container, so Koin must already be started when the view model is
 * first needed.
 */
package di

import app.vpn.MainViewModel
import org.koin.core.context.GlobalContext

/** Initializer of MainActivity.mainViewModel: the view model is the Koin singleton. */
class MainViewModelFactory(@Suppress("unused") private val kind: Int) : () -> MainViewModel {
    override fun invoke(): MainViewModel = GlobalContext.get().get()
}
