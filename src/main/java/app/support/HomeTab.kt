/*
 * Names the main screen's tabs with the string resource of each label and publishes them as a list
 * field that Java code reads directly. Moving a constant changes every index-based lookup.
 */
package app.support

import ru.fennevo.vpn.R

/** The main screen's tabs, in pager order (HomePagerContent draws page i as ENTRIES[i]). */
enum class HomeTab(@JvmField val labelRes: Int) {
    Home(R.string.tab_home),
    Servers(R.string.tab_servers),
    Subscription(R.string.tab_subscription),
    SplitTunnel(R.string.tab_split_tunnel),
    Settings(R.string.tab_settings),
    Support(R.string.tab_support);

    companion object {
        @JvmField
        val ENTRIES: List<HomeTab> = entries.toList()
    }
}
