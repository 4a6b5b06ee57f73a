/*
 * Lists the VPN protocols, pairing each one's lower-case apiValue with a readable displayName;
 * getEntries returns them in declaration order.
 */
package ru.fennevo.vpn.core.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum VpnProtocol {
    Hysteria2("hysteria2", "Hysteria 2"),
    Vless("vless", "VLESS"),
    Tuic5("tuic5", "TUIC v5");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * A lower-case identifier such as "hysteria2", kept apart from the display name "Hysteria 2".
     */
    private final String apiValue;
    private final String displayName;

    VpnProtocol(String apiValue, String displayName) {
        this.apiValue = apiValue;
        this.displayName = displayName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getApiValue() {
        return this.apiValue;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
