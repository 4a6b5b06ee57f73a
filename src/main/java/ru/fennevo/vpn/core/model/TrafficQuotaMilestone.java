/*
 * Names the two traffic-quota milestones, TwoGigabytes and Exhausted, which getEntries lists in
 * declaration order.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TrafficQuotaMilestone {
    TwoGigabytes,
    Exhausted;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
