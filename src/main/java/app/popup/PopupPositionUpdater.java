/*
 * A no-argument callback that recomputes a popup's window offset. It asks the popup layout's
 * current position provider to place the content using the anchor bounds, window size and content
 * size captured at construction plus the layout's parent direction, and writes the packed result
 * into a shared LongRef for the caller to read.
 */
package app.popup;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.interop.KotlinMangledCalls;

public final class PopupPositionUpdater extends Lambda implements Function0 {
    public final Ref.LongRef offsetRef;
    public final PopupLayout popupLayout;
    public final IntRect anchorBounds;
    public final long windowSize;
    public final long popupContentSize;

    public PopupPositionUpdater(Ref.LongRef offsetRef, PopupLayout popupLayout, IntRect anchorBounds, long windowSize, long popupContentSize) {
        super(0);
        this.offsetRef = offsetRef;
        this.popupLayout = popupLayout;
        this.anchorBounds = anchorBounds;
        this.windowSize = windowSize;
        this.popupContentSize = popupContentSize;
    }

    @Override
    public final Object invoke() {
        PopupLayout layout = this.popupLayout;
        // Provider and direction are read from the layout on each call, so changes to them apply
        // at the next recomputation.
        PopupPositionProvider positionProvider = layout.getPositionProvider();
        LayoutDirection parentLayoutDirection = layout.getParentLayoutDirection();
        long windowSize = this.windowSize;
        long popupContentSize = this.popupContentSize;
        // The provider method is invoked through KotlinMangledCalls and the result is unboxed from
        // Long, so a null result would throw NullPointerException.
        long offset = (Long) KotlinMangledCalls.call(PopupPositionProvider.class, "calculatePosition-llwVHH4", positionProvider, anchorBounds, windowSize, parentLayoutDirection, popupContentSize);
        // The offset goes out through the shared holder rather than the return value, which is
        // always Unit.
        offsetRef.element = offset;
        return Unit.INSTANCE;
    }
}
