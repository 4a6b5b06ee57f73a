/*
 * Checks that starting the application process builds the dependency graph and wires the VPN
 * service into it. Every primary type the app module declares is resolved twice from the global
 * Koin instance and must yield the same object both times. The service's static connector must
 * then be the graph's own VpnConnector.
 */
package ru.fennevo.vpn

import app.di.AppModule
import app.net.VpnConnector
import app.vpn.connect.VpnConnectorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fennevo.vpn.core.vpn.FennevoVpnService

@RunWith(RobolectricTestRunner::class)
class FennevoApplicationTest {
    @OptIn(KoinInternalApi::class)
    @Test
    fun processStartBuildsTheKoinGraphAndHandsTheServiceItsConnector() {
        assertTrue(RuntimeEnvironment.getApplication() is FennevoApplication)
        val koin = GlobalContext.get()
        val types = AppModule.MODULE.mappings.values.map { it.beanDefinition.primaryType }.toSet()
        assertEquals(20, types.size)
        // Every definition resolves, each as one singleton.
        types.forEach { type -> assertSame(koin.get<Any>(type, null, null), koin.get<Any>(type, null, null)) }
        // The connector is already set on the service's companion at this point, before any
        // service instance exists.
        assertTrue(FennevoVpnService.connector is VpnConnectorImpl)
        assertSame(koin.get<VpnConnector>(), FennevoVpnService.connector)
    }
}
