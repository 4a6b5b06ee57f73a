/*
 * Has no members and cannot be instantiated, since its only constructor is private.
 */
package ru.fennevo.vpn.core.network;

public final class NetworkUtils {
    private NetworkUtils() {
    }
}
