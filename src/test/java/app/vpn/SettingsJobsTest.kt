/*
 * Runs three settings jobs through a signed-in MainViewModel from ViewModelBackendTest: redeeming
 * a promo code twice, logging out with an issued VPN credential, and deleting the account. Each
 * test starts the job, waits on stateFlow, then checks the server or the store directly through
 * the repository and preferences.
 */
package app.vpn

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.fennevo.vpn.core.model.ApiError
import ru.fennevo.vpn.core.model.ApiResult
import ru.fennevo.vpn.core.model.SubscriptionStatus
import ru.fennevo.vpn.core.model.VpnProtocol
import ru.fennevo.vpn.core.network.FennevoClientRepository

/** Issue 10: the settings tab's account jobs through the view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : ViewModelBackendTest() {
    @Test
    fun aPromoCodeExtendsTheSubscriptionOnce() {
        signedInViewModel("promo@example.org")
        // Called directly, not launched on the scope. The padded lower-case entry and the
        // upper-case retry below count as the same code.
        viewModel.redeemPromoCode(" welcome7 ")
        val applied = awaitState { it.notice == UiNotice.PromoApplied }
        assertEquals(SubscriptionStatus.Active, applied.subscription?.status)

        viewModel.redeemPromoCode("WELCOME7")
        awaitState { it.notice == UiNotice.PromoAlreadyRedeemed && !it.promoRedeemBusy }
        val onServer = runBlocking { (repository.subscriptionStatus() as ApiResult.Success).value }
        // The expiry on the server is unchanged since the first redeem, so the repeat granted
        // nothing.
        assertEquals(applied.subscription?.expiresAtRaw, onServer.expiresAtRaw)
    }

    @Test
    fun logoutRevokesTheCredentialAndClearsTheSession() {
        signedInViewModel("logout@example.org")
        runBlocking {
            val device = (repository.registerDevice("fp-logout", "Phone", "0.1.62") as ApiResult.Success).value
            val credential = (repository.issueVpnCredential(device.id, null, VpnProtocol.Hysteria2) as ApiResult.Success).value
            // Registers a device and issues a credential on the server so that logout has one to
            // revoke.
            preferences.setActiveVpnCredentialId(credential.credentialId)
        }
        viewModel.logout()
        awaitState { !it.session.hasAuthToken && it.account == null && it.subscription == null }
        // The revoke went through: only an accepted revoke forgets the stored credential.
        assertNull(runBlocking { preferences.activeVpnCredentialIdFlow.first() })
    }

    @Test
    fun deleteAccountRemovesTheAccountOnTheServer() {
        signedInViewModel("delete@example.org")
        // A second repository that keeps using the token from sign-in; that token must be rejected
        // once the account is gone.
        val oldSession = FennevoClientRepository(api) { token }
        viewModel.deleteAccount()
        awaitState { !it.session.hasAuthToken && it.account == null && !it.accountDeletionBusy }
        assertEquals(ApiError.Unauthorized, (runBlocking { oldSession.me() } as ApiResult.Failure).error)
    }
}
