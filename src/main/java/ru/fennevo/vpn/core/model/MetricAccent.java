/*
 * Lists the three accents a metric can carry, with getEntries returning them in declaration order.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MetricAccent {
    Neutral,
    Positive,
    Warning;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
