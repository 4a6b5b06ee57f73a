package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Accent levels for metrics; ENTRIES keeps declaration order.
 */
public enum MetricAccent {
    Neutral,
    Positive,
    Warning;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
