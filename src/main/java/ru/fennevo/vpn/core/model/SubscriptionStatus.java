/*
 * Lists the five subscription states, Free through Unknown, with getEntries returning them in
 * declaration order.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SubscriptionStatus {
    Free,
    Active,
    Expired,
    Canceled,
    Unknown;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
