/*
 * Draws the update download card: nothing while the download is idle with no error, an
 * indeterminate bar while resolving or while the size is unknown, a filled bar once a percent is
 * known, and a line of text under the bar that shows the error in preference to the percent.
 * Colors come from the themed screen's local palette as packed ULong values turned into Compose
 * Colors. errorText turns each UpdateError into its string resource.
 */
@file:JvmName("UpdateCard")

package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen
import app.update.AppUpdateDownloadState
import app.update.UpdateStatus
import app.update.UpdateError
import ru.fennevo.vpn.R

/**
 * The update download under the release text (AppScreens.UpdateDownloadCard): the progress while
 * it resolves and downloads, then why it stopped or waits (AppUpdateDownloadState.error). Nothing
 * shows before the first download.
 */
@Composable
fun DownloadProgress(state: AppUpdateDownloadState, modifier: Modifier) {
    val palette = ThemedScreen.LocalColors.current as ColorScheme
    // Copied into a local so that the null checks below smart-cast it, which lets errorText take
    // it as non-null.
    val error = state.error
    if (state.status == UpdateStatus.Idle && error == null) return
    Surface(modifier, color = Color(palette.surfaceElevated.toULong()), shape = MaterialTheme.shapes.medium) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val progress = state.progressPercent
            when (state.status) {
                // Only these two statuses draw a bar. A null percent, for example before the size
                // is known, gives the indeterminate bar.
                UpdateStatus.Resolving, UpdateStatus.Downloading -> if (progress == null) {
                    LinearProgressIndicator(Modifier.fillMaxWidth(), color = Color(palette.champagne.toULong()))
                } else {
                    // The lambda form is read when the bar is drawn; a percent of 42 fills 0.42 of
                    // the width.
                    LinearProgressIndicator({ progress / 100f }, Modifier.fillMaxWidth(), color = Color(palette.champagne.toULong()))
                }
                else -> {}
            }
            val text = when {
                error != null -> stringResource(errorText(error))
                // The percent line shows only while downloading. During resolving it stays hidden
                // even if a percent is already set.
                progress != null && state.status == UpdateStatus.Downloading -> stringResource(R.string.update_progress, progress)
                else -> null
            }
            if (text != null) {
                Text(text, color = Color((if (error != null) palette.danger else palette.textSecondary).toULong()), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * The when has no else branch and must be exhaustive, so a new UpdateError case does not compile
 * until it is given a string here.
 */
private fun errorText(error: UpdateError): Int = when (error) {
    UpdateError.Unavailable -> R.string.update_error_unavailable
    UpdateError.DownloadFailed -> R.string.update_error_download
    UpdateError.ChecksumMismatch -> R.string.update_error_checksum
    UpdateError.InstallPermissionRequired -> R.string.update_error_permission_required
    UpdateError.InstallPermissionDenied -> R.string.update_error_permission_denied
    UpdateError.InstallFailed -> R.string.update_error_install
    UpdateError.InstallCancelled -> R.string.update_error_cancelled
}
