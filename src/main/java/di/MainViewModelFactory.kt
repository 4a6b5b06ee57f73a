package di

import app.vpn.AccountSyncer
import org.koin.core.context.GlobalContext

/** Initializer of MainActivity.mainViewModel: the view model is the Koin singleton. */
class MainViewModelFactory(@Suppress("unused") private val kind: Int) : () -> AccountSyncer {
    override fun invoke(): AccountSyncer = GlobalContext.get().get()
}
