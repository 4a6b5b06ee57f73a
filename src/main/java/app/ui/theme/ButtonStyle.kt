/*
 * Selects the button look; any value but Secondary gives the filled one.
 */
package app.ui.theme

/** Look of the app button (ButtonComposable.Button): filled in the accent colour, or outlined. */
enum class ButtonStyle {
    Primary,
    Secondary,
}
