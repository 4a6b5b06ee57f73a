package app.popup;

/**
 * Runs with no arguments and reports its result only through offsetRef. The return value is always
 * Unit, so callers must read the offset from offsetRef after invoking.
 */
public final class PopupPositionUpdater extends c3.Lambda implements b3.Function0 {
    public final c3.LongRef offsetRef;
    public final PopupLayout popupLayout;
    public final W0.IntRect anchorBounds;
    public final long windowSize;
    public final long popupContentSize;

    public PopupPositionUpdater(c3.LongRef offsetRef, PopupLayout popupLayout, W0.IntRect anchorBounds, long windowSize, long popupContentSize) {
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
        // The position provider and layout direction are read from the layout at call time, not
        // captured at construction, so later changes to the layout are used.
        PositionProvider positionProvider = layout.getPositionProvider();
        W0.LayoutDirection parentLayoutDirection = layout.getParentLayoutDirection();
        long windowSize = this.windowSize;
        long popupContentSize = this.popupContentSize;
        long offset = positionProvider.calculatePosition(anchorBounds, windowSize, parentLayoutDirection, popupContentSize);
        offsetRef.e = offset;
        return O2.Unit.a;
    }
}
