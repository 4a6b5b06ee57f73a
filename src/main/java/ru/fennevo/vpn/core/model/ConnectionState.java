package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Connection lifecycle states; ENTRIES lists them in declaration order.
 */
public enum ConnectionState {
    Disconnected,
    Connecting,
    Disconnecting,
    Connected,
    Error;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
