/*
 * Lists the split-tunnel modes; FennevoApiServiceKt puts the lower-cased name, such as "exclude",
 * into DiagnosticsReportRequest.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SplitTunnelMode {
    Off,
    Include,
    Exclude;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
