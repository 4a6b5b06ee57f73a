// Stand-in for io.nekohasekai.libbox.NetworkInterface of sing-box's libbox AAR (not served here):
// one interface as the platform reports it from getInterfaces; see README, "Stand-ins".
package io.nekohasekai.libbox;

public final class NetworkInterface {
    private int index;
    private int mtu;
    private String name;
    private StringIterator addresses;
    private int flags;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMTU(int mtu) {
        this.mtu = mtu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddresses(StringIterator addresses) {
        this.addresses = addresses;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
