// Stand-in for io.nekohasekai.libbox.NetworkInterfaceIterator of sing-box's libbox AAR (not served
// here), which the platform implements; see README, "Stand-ins".
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
