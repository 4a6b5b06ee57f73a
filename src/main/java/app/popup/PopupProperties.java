/*
 * Folds popup options into a window-flag bit set plus a few booleans, with value equality over the
 * stored results. Focusability, the secure policy and screen clipping only shape the flags,
 * secureOff records whether policy 1 was given, and those three inputs are not kept themselves.
 */
package app.popup;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class PopupProperties {
    public final int flags;
    public final boolean secureOff;
    public final boolean clippingEnabled;
    public final boolean usePlatformInsets;
    public final boolean excludeFromSystemGestures;

    public PopupProperties(boolean focusable, boolean clippingEnabled, boolean usePlatformInsets, int securePolicy, boolean excludeFromSystemGestures, boolean clipToScreen) {
        SecureFlagPolicy windowPolicy = SecureFlagPolicy.Inherit;
        // FLAG_WATCH_OUTSIDE_TOUCH, plus FLAG_NOT_FOCUSABLE when the popup is not focusable
        int baseFlags;
        if (!focusable) {
            baseFlags = 262152;
        } else {
            baseFlags = 262144;
        }
        // FLAG_SECURE
        if (securePolicy == 2) {
            // Only policy 2 adds this bit; every other value leaves it clear.
            baseFlags |= 0x2000;
        }
        // FLAG_LAYOUT_NO_LIMITS
        int flagBits = !clipToScreen ? baseFlags | 0x200 : baseFlags;
        // Worked example: focusable false, securePolicy 2 and clipToScreen false give 262152 |
        // 0x2000 | 0x200 = 270856, with secureOff false.
        boolean secureOffValue = securePolicy == 1;
        this.flags = flagBits;
        this.secureOff = secureOffValue;
        this.clippingEnabled = clippingEnabled;
        this.usePlatformInsets = usePlatformInsets;
        this.excludeFromSystemGestures = excludeFromSystemGestures;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopupProperties)) {
            return false;
        }
        PopupProperties other = (PopupProperties) o;
        int otherFlags = other.flags;
        // Different constructor arguments can still compare equal: securePolicy 0 and 3 both leave
        // the secure bit clear and secureOff false.
        if (this.flags != otherFlags) {
            return false;
        }
        if (this.secureOff != other.secureOff) {
            return false;
        }
        if (this.clippingEnabled != other.clippingEnabled) {
            return false;
        }
        if (this.usePlatformInsets != other.usePlatformInsets) {
            return false;
        }
        return this.excludeFromSystemGestures == other.excludeFromSystemGestures;
    }

    @Override
    public final int hashCode() {
        int hash = ((((this.flags * 31 + Boolean.hashCode(this.secureOff)) * 31 + Boolean.hashCode(this.clippingEnabled)) * 31 + Boolean.hashCode(this.usePlatformInsets)) * 31 + Boolean.hashCode(this.excludeFromSystemGestures)) * 31;
        // A constant false term is mixed in last, adding the same amount to every hash, so it does
        // not change which objects collide.
        return Boolean.hashCode(false) + hash;
    }
}
