/*
 * Lists four health levels, Healthy through Unknown, with ENTRIES holding them in declaration
 * order for getEntries().
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HealthState {
    Healthy,
    Degraded,
    Down,
    Unknown;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
