/*
 * Lists the states a VPN connection can be in, with ENTRIES holding them in declaration order for
 * getEntries().
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    Disconnected,
    Connecting,
    Disconnecting,
    Connected,
    Error;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
