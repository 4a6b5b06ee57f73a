package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Split tunnel modes; their lowercase names are sent in diagnostics.
 */
public enum SplitTunnelMode {
    Off,
    Include,
    Exclude;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
