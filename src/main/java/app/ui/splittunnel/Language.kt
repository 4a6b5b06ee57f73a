/*
 * Names the two app languages; the enum holds no codes itself.
 */
package app.ui.splittunnel

/** The app's two languages; VpnUiState.selectedLanguage holds "en" or "ru" (ChangeLanguage). */
enum class Language {
    English,
    Russian,
}
