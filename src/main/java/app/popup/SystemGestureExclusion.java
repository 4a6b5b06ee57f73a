/*
 * Excludes a popup's whole area from system gestures by giving its layout one rectangle from (0,
 * 0) to (width, height).
 */
package app.popup;

import android.graphics.Rect;

import androidx.compose.ui.window.PopupLayout;

import kotlin.collections.CollectionsKt;

public final class SystemGestureExclusion {
    public final void setExclusionRects(PopupLayout popupLayout, int width, int height) {
        popupLayout.setSystemGestureExclusionRects(CollectionsKt.mutableListOf(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
