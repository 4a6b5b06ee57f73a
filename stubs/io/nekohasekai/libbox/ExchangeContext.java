// Stand-in for io.nekohasekai.libbox.ExchangeContext of sing-box's libbox AAR (not served here):
// where the platform's resolver puts its answer; see README, "Stand-ins".
package io.nekohasekai.libbox;

public final class ExchangeContext {
    String addresses;
    int errorCode;

    public void success(String result) {
        this.addresses = result;
    }

    public void errorCode(int code) {
        this.errorCode = code;
    }
}
