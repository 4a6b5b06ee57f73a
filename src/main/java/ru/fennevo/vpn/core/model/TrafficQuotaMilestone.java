package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Traffic quota thresholds; ENTRIES keeps declaration order.
 */
public enum TrafficQuotaMilestone {
    TwoGigabytes,
    Exhausted;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
