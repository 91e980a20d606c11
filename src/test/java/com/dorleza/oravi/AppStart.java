/*
 * Prints which fragment fills the main container after launch, the URL its WebView loaded if that
 * fragment is the web one, and any activity started in its place. It asserts nothing, so the
 * output shows which start path the current link produced.
 */
package com.dorleza.oravi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.web.net.WebFragment;

import com.aviatorpredictor.predictoraviator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, hosted by Robolectric: launches SingleActivity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        SingleActivity activity = SingleActivityTest.launch();
        // Null here means no fragment was committed, as happens when the game screen is started
        // instead.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fcvMainScreen);
        // The recorded start intent, if any, is taken from the shadow; null means the activity
        // stayed on its own screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("fcvMainScreen shows: " + (shown == null ? "nothing" : shown.getClass().getName()));
        if (shown instanceof WebFragment) {
            System.out.println("its WebView loaded: " + shadowOf(((WebFragment) shown).getWebView()).getLastLoadedUrl());
        }
        System.out.println("started instead: " + (started == null ? "nothing" : started.getComponent().getClassName()));
    }
}
