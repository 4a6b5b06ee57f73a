/*
 * Turns each screen broadcast into one launch of ScreenStateCheckCoroutine on the service's scope,
 * so onReceive returns at once.
 */
package app.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.fennevo.vpn.core.vpn.FennevoVpnService

/** Screen off, screen on and user present: ScreenStateCheckCoroutine looks at the tunnel on the service's scope. */
internal class ScreenStateReceiver(private val host: FennevoVpnService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an action is ignored.
        val action = intent.action ?: return
        // The cast holds because the suspend lambda is itself a function taking the scope and a
        // continuation.
        @Suppress("UNCHECKED_CAST")
        host.scope.launch(block = ScreenStateCheckCoroutine(host, action, null) as suspend CoroutineScope.() -> Unit)
    }
}
