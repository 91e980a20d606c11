/*
 * Checks a touch listener built from a shown dialog and a rectangle running from 16 to 316 on each
 * axis. A touch inside the rectangle is let through to the view. A touch outside it is taken by
 * the listener and ends up dismissing the dialog.
 */
package app.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DismissOnOutsideTouchTest {

    @Test public void insideTouchesPassAndOutsideOnesGoToTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        FrameLayout root = new FrameLayout(activity);
        View content = new View(activity);
        content.setId(android.R.id.content);
        root.addView(content);
        // The content view needs a size, so layout gives it 300 by 300 pixels at the origin.
        content.layout(0, 0, 300, 300);
        DismissOnOutsideTouch listener = new DismissOnOutsideTouch(dialog, new Rect(16, 16, 316, 316));

        // (100, 100) lies inside the rectangle, so onTouch returns false and the event is not
        // consumed.
        assertFalse(listener.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0)));
        // The outside touch is expected to close the dialog, so cancel-on-outside-touch is turned
        // on first.
        dialog.setCanceledOnTouchOutside(true);
        assertTrue(listener.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 350, 350, 0)));
        assertFalse(dialog.isShowing());
    }
}
