/*
 * Marks who wrote a support message, User or Admin, with getEntries listing both in declaration
 * order.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SupportMessageAuthor {
    User,
    Admin;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
