/*
 * Holds a split-tunnel mode and package set, normalizing the names and reporting Off when no
 * usable package remains.
 */
package ru.fennevo.vpn.core.model

data class SplitTunnelSettings(
    val mode: SplitTunnelMode = SplitTunnelMode.Off,
    val packageNames: Set<String> = emptySet(),
) {
    /**
     * Names are trimmed, deduplicated and sorted, so " a" and "a" become one entry.
     */
    val effectivePackageNames: Set<String> = packageNames
        .map(String::trim)
        .filter(String::isNotBlank)
        .toSortedSet()

    val effectiveMode: SplitTunnelMode =
        if (mode == SplitTunnelMode.Off || effectivePackageNames.isEmpty()) SplitTunnelMode.Off else mode

    fun retainPackages(availablePackageNames: Set<String>): SplitTunnelSettings {
        // An empty available set leaves the settings unchanged rather than clearing every package.
        if (availablePackageNames.isEmpty()) return this
        return copy(
            packageNames = effectivePackageNames.filterTo(sortedSetOf()) { it in availablePackageNames },
        )
    }
}
