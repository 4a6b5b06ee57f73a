/*
 * Builds a default on each call, picking by kind; any kind except 7 gives Unit.
 */
package app.ui.theme

/**
 * Defaults built on demand, chosen by kind: 7 is the palette ThemedScreen's colour local holds
 * when nothing is provided; 8 and 9 (ThemedScreen's unused lazy, ServerListSection's default
 * header action) give Unit.
 */
class DefaultValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> ColorSchemeDefaults.defaults
        else -> Unit
    }
}
