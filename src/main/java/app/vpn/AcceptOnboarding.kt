/*
 * Stores that onboarding was accepted. AcceptOnboarding wraps that store as the suspend block that
 * MainViewModel.acceptOnboarding launches on the view model's scope.
 */
package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MainViewModel.storeOnboardingAccepted() {
    // The edit targets the data store of preferences.context and must finish before this returns.
    preferences.acceptOnboarding()
}

@Suppress("UNUSED_PARAMETER")
class AcceptOnboarding(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = viewModel.storeOnboardingAccepted()
}
