package app.payment;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * The payment WebView's touch listener: it keeps the views around the WebView from taking its
 * gestures (scrolls and swipes stay with the page) and consumes nothing itself, so the page gets
 * every touch.
 */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
