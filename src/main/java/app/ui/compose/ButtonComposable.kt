/*
 * Draws the app's button by choosing between two Material buttons. The outlined one takes its
 * border and text colour from the palette in ThemedScreen.LocalColors, and the filled one keeps
 * Material's defaults. Text, click handler, modifier and enabled flag pass unchanged to whichever
 * is chosen.
 */
@file:JvmName("ButtonComposable")

package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ButtonStyle
import app.ui.theme.ColorScheme
import app.ui.theme.ThemedScreen

/** The app's button: filled in the theme's accent colour, or outlined (ButtonStyle.Secondary). */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.Primary,
) {
    // The colour local is cast to ColorScheme, and its colours are held as Color's long, so each
    // one is turned back into a Color where it is used.
    val colors = ThemedScreen.LocalColors.current as ColorScheme
    if (style == ButtonStyle.Secondary) {
        // The secondary look draws a 1 dp border in the palette's border colour, with its text in
        // textPrimary.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            border = BorderStroke(1.dp, Color(colors.border.toULong())),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(colors.textPrimary.toULong())),
        ) { Text(text) }
    } else {
        // Primary, and any style that is not Secondary, comes here. No colours are passed, so this
        // button uses ButtonDefaults' colours rather than ColorScheme.
        MaterialButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
    }
}
