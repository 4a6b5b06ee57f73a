package app.popup;

import android.graphics.Rect;

public final class SystemGestureExclusion extends GestureExclusionSetter {
    @Override
    public final void setExclusionRects(PopupLayout popupLayout, int width, int height) {
        // A single rectangle covers the whole popup, from its top-left corner to width by height.
        popupLayout.setSystemGestureExclusionRects(P2.o_2.o0(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
