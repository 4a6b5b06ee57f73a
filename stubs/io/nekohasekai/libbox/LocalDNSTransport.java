// Stand-in for io.nekohasekai.libbox.LocalDNSTransport of sing-box's libbox AAR (not served here):
// the platform's resolver, which the platform implements; see README, "Stand-ins".
package io.nekohasekai.libbox;

/**
 * Has only lookup; libbox's interface also declares raw and exchange, for plain DNS messages.
 */
public interface LocalDNSTransport {
    /** Answers through ctx: success with the addresses one a line, or errorCode. */
    void lookup(ExchangeContext ctx, String network, String domain) throws Exception;
}
