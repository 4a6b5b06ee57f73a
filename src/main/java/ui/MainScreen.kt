/*
 * Hosts the activity's content as one remembered composable lambda built from VpnScreenContent's
 * activity variant and run with the current composer, so all its state and effects live there.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.support.VpnScreenContent
import ru.fennevo.vpn.MainActivity

/**
 * The activity's content. Its body is VpnScreenContent's activity variant: the view model's and
 * the installer's state, the notification-permission and locale effects, and the themed screen.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    rememberComposableLambda(-1583637398, true, VpnScreenContent(2, activity)).invoke(currentComposer, 0)
}
