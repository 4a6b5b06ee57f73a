/*
 * Provides the split-tunnel list's fixed, argument-free rows as composable lambdas stored in
 * static fields, so every list build reuses the same instances. It also provides the key function
 * for app rows. Each fixed row is SplitHeader or a SplitNote with its own string resource.
 */
package app.ui.splittunnel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.fennevo.vpn.R
import ru.fennevo.vpn.core.model.SplitTunnelApp
import ui.SplitHeader
import ui.SplitNote

/**
 * The split-tunnel list's fixed rows (SplitTunnelListContent): title, locked notice, empty state,
 * the two section headers (the user's apps, the system apps) and the no-results row.
 */
object SplitTunnelItems {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = { SplitHeader() }

    @JvmField
    val lockedNotice: @Composable LazyItemScope.() -> Unit = { SplitNote(R.string.split_locked, true) }

    @JvmField
    val emptyState: @Composable LazyItemScope.() -> Unit = { SplitNote(R.string.split_empty) }

    @JvmField
    val firstSectionHeader: @Composable LazyItemScope.() -> Unit = { SplitNote(R.string.split_user_apps) }

    @JvmField
    val secondSectionHeader: @Composable LazyItemScope.() -> Unit = { SplitNote(R.string.split_system_apps) }

    @JvmField
    val noResults: @Composable LazyItemScope.() -> Unit = { SplitNote(R.string.split_no_results) }
}

/** The list key of an app row in either section (kinds 11 and 12): its package name. */
class SplitTunnelKey(@Suppress("unused") private val kind: Int) : (Any?) -> Any {
    /**
     * Compose's lazy lists reject duplicate keys, so each package name may appear in only one row
     * across both sections. Any element that is not a SplitTunnelApp fails the cast.
     */
    override fun invoke(app: Any?): Any = (app as SplitTunnelApp).packageName
}
