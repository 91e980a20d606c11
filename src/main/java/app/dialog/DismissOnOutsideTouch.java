/*
 * Forwards touches that land outside a dialog's visible content to the dialog as a copied event,
 * and lets touches inside pass through untouched. The constructor captures the window's offset and
 * the platform's scaled window touch slop. onTouch builds the content rectangle from that offset
 * plus the content view's position and size, then tests the touch point against it. Before API 28
 * the copy is rewritten as an ACTION_DOWN placed just beyond the slop margin.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DismissOnOutsideTouch implements View.OnTouchListener {

    public final Dialog dialog;
    /**
     * Window offset taken from the bounds at construction; it is added to the content view's own
     * position on every touch.
     */
    public final int left;
    public final int top;
    public final int touchSlop;

    public DismissOnOutsideTouch(final Dialog dialog, final Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = config.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final View content = view.findViewById(android.R.id.content);
        // Example: offset (40,100) and content at (0,0) sized 200x300 gives the rectangle
        // (40,100)-(240,400).
        RectF bounds = new RectF(
                left + content.getLeft(),
                top + content.getTop(),
                content.getWidth() + left + content.getLeft(),
                content.getHeight() + top + content.getTop()
        );
        if (bounds.contains(event.getX(), event.getY())) {
            // Returning false leaves inside touches to normal view handling.
            return false;
        }
        // The copy keeps the original event unchanged for any other handler.
        MotionEvent eventClone = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventClone.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28, send an ACTION_DOWN placed just outside the window instead.
            eventClone.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16 the event lands at (-17,-17), strictly past the slop margin above
            // and to the left of the window.
            eventClone.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        return dialog.onTouchEvent(eventClone);
    }

}
