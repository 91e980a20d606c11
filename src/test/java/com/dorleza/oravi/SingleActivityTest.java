/*
 * Tests how SingleActivity starts and handles back. An empty web link starts the game screen and
 * finishes the activity. Otherwise a web fragment is shown, and pressing back waits for a script
 * answer before going back. The last test traces Repository's states through MainViewModel.
 * launch, shown and withoutLink are helpers also used by WebFragmentTest and AppStart.
 */
package com.dorleza.oravi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import app.web.net.WebFragment;

import com.aviatorpredictor.predictoraviator.R;
import com.dorleza.oravi.igra.LoadGameScreen;

import di.AppComponentImpl;
import di.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import repository.Repository;

import state.MainEvent;
import state.MainState;

import viewmodel.MainViewModel;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {

    public static SingleActivity launch() {
        SingleActivity activity = Robolectric.buildActivity(SingleActivity.class).setup().get();
        // Idling the main looper lets work posted during setup, such as fragment commits, run
        // before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static WebFragment shown(SingleActivity activity) {
        // The cast is unchecked, so this may only be used when the web fragment fills the main
        // container.
        return (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fcvMainScreen);
    }

    /** The base context, with an empty web link (and every other string). */
    public static Context withoutLink(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                Resources res = super.getResources();
                // Context.getString reads through getResources, so every lookup by id on this
                // wrapper reaches the override below.
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "";
                    }
                };
            }
        };
    }

    @Test
    public void emptyLinkStartsGameScreenAndFinishes() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The app component is rebuilt over the wrapped context before launch, so the activity
        // sees the empty link.
        app.setAppComponent(new AppComponentImpl(new AppModule(withoutLink(app))));
        SingleActivity activity = launch();
        // The game screen is started, and the activity finishes itself.
        assertEquals(LoadGameScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackAfterTheScriptAnswersElseFinishes() {
        SingleActivity activity = launch();
        ShadowWebView web = shadowOf(shown(activity).getWebView());
        int reloads = web.getReloadInvocations();
        web.setCanGoBack(true);
        // With history present, back first evaluates a script rather than going back at once.
        activity.onBackPressed();
        assertEquals(0, web.getGoBackInvocations());
        // Answering the script callback with page markup completes the step: one goBack and one
        // extra reload.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"<html></html>\"");
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(reloads + 1, web.getReloadInvocations());
        web.setCanGoBack(false);
        activity.onBackPressed();
        // Without history, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startChoosesWebOnceThenKeepsThePage() {
        MainViewModel vm = new MainViewModel(new Repository(RuntimeEnvironment.getApplication()));
        // The test context's link is not empty, so from Idle the first Start gives Web and the
        // second gives Default.
        assertEquals(MainState.Idle.INSTANCE, vm.getRepository().getSource().getState().getValue());
        vm.onEvent(MainEvent.Start.INSTANCE);
        assertEquals(MainState.Web.INSTANCE, vm.getRepository().getSource().getState().getValue());
        vm.onEvent(MainEvent.Start.INSTANCE);
        assertEquals(MainState.Default.INSTANCE, vm.getRepository().getSource().getState().getValue());
    }
}
