// Stand-in for io.nekohasekai.libbox.StringIterator of sing-box's libbox AAR (not served here),
// which the platform implements; see README, "Stand-ins".
package io.nekohasekai.libbox;

public interface StringIterator {
    int len();

    boolean hasNext();

    String next();
}
