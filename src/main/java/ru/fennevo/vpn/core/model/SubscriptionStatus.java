package ru.fennevo.vpn.core.model;

import enums.EnumEntries;

import app.ui.compose.ButtonComposable;

/**
 * Subscription states; ENTRIES keeps declaration order.
 */
public enum SubscriptionStatus {
    Free,
    Active,
    Expired,
    Canceled,
    Unknown;

    private static final EnumEntries ENTRIES = ButtonComposable.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
