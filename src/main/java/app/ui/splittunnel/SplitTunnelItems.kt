package app.ui.splittunnel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.fennevo.vpn.core.model.SplitTunnelApp

/**
 * The split-tunnel list's fixed rows (SplitTunnelListContent): title, locked notice, empty state,
 * the two section headers and the no-results row. They are empty until that tab is written.
 */
object SplitTunnelItems {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = {}

    @JvmField
    val lockedNotice: @Composable LazyItemScope.() -> Unit = {}

    @JvmField
    val emptyState: @Composable LazyItemScope.() -> Unit = {}

    @JvmField
    val firstSectionHeader: @Composable LazyItemScope.() -> Unit = {}

    @JvmField
    val secondSectionHeader: @Composable LazyItemScope.() -> Unit = {}

    @JvmField
    val noResults: @Composable LazyItemScope.() -> Unit = {}
}

/** The list key of an app row in either section (kinds 11 and 12): its package name. */
class SplitTunnelKey(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    override fun invoke(app: Any?): Any = (app as SplitTunnelApp).packageName
}
