// Stand-in for io.nekohasekai.libbox.PlatformInterface of sing-box's libbox AAR (not served here):
// what the box asks of the Android app that runs it, with only the members the stand-in box calls;
// see README, "Stand-ins".
package io.nekohasekai.libbox;

public interface PlatformInterface {
    /** Opens the TUN interface the options describe and returns its file descriptor. */
    int openTun(TunOptions options) throws Exception;

    NetworkInterfaceIterator getInterfaces() throws Exception;

    LocalDNSTransport localDNSTransport();

    void writeLog(String message);
}
