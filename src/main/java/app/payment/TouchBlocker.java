package app.payment;

import android.view.MotionEvent;
import android.view.View;

/** The payment WebView's touch listener; it consumes nothing, so the page gets every touch. */
public final class TouchBlocker implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
