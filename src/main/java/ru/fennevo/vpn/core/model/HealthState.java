package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Service health levels; ENTRIES keeps declaration order.
 */
public enum HealthState {
    Healthy,
    Degraded,
    Down,
    Unknown;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
