/*
 * Exercises the web fragment inside a launched SingleActivity under Robolectric. It covers loading
 * the configured link, the error on an empty link, the page and chrome clients, pull-to-refresh
 * and file-chooser results. Before each test, start launches the activity and takes the shown
 * fragment and its WebView. result installs a recording callback, delivers an activity result,
 * checks that the fragment cleared its callback and returns what the callback got.
 */
package app.web.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aviatorpredictor.predictoraviator.R;
import com.dorleza.oravi.SingleActivity;
import com.dorleza.oravi.SingleActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import api.WebApi;
import app.model.Resource;
import viewmodel.WebViewModel;

@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    /**
     * B is a second page on A's host, used as the redirect target.
     */
    private static final String A = "https://a.test/", B = A + "b";
    private static final Uri PIC = Uri.parse("content://pic/1");
    private SingleActivity activity;
    private WebFragment fragment;
    private WebView web;
    private Uri[] received;
    /**
     * Stores whatever the fragment passes back, so tests can read it from received.
     */
    private final ValueCallback<Uri[]> callback = uris -> received = uris;

    @Before
    public void start() {
        activity = SingleActivityTest.launch();
        fragment = SingleActivityTest.shown(activity);
        web = fragment.getWebView();
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks that fall due within ms of fake time, so delayed posts fire
        // exactly when a test asks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Uri[] result(int requestCode, int resultCode, Intent data) {
        fragment.filePathCallback = callback;
        // An empty array means the callback never ran, while null afterwards means it was called
        // with null.
        received = new Uri[0];
        fragment.onActivityResult(requestCode, resultCode, data);
        // Each result must consume the pending callback, leaving the field null for the next
        // chooser.
        assertNull(fragment.filePathCallback);
        return received;
    }

    @Test
    public void loadsTheLinkIntoTheWebViewInTheSwiper() {
        String link = activity.getString(R.string.web_link);
        // The WebView sits directly inside the swipe layout, so a pull-down refreshes it.
        assertEquals(R.id.swiper, ((View) web.getParent()).getId());
        assertEquals(R.id.myprogress, fragment.progressBar.getId());
        // The view model's flow replays the link as a Success value, and the WebView loaded that
        // same link.
        assertEquals(new Resource.Success(link), fragment.viewModel.getUiState().getSource().getFlow().getReplayCache().get(0));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emptyLinkGivesErrorAndLoadsNothing() {
        // The new view model reads from a context whose strings are all empty, so its link is
        // empty.
        fragment.viewModel = new WebViewModel(new WebApi(SingleActivityTest.withoutLink(activity)));
        // The view is made anew, as when the fragment is attached again.
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().detach(fragment).commitNow();
        fm.beginTransaction().attach(fragment).commitNow();
        // Posted work runs at the current fake time, so the flow emission and its handling
        // complete before the checks.
        idle(0);
        // With no link the replayed value is an Error and the rebuilt WebView loads no URL.
        assertTrue(fragment.viewModel.getUiState().getSource().getFlow().getReplayCache().get(0) instanceof Resource.Error);
        assertNull(shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void pageClientTracksLoadingAndRedirectsAndHidesProgressOnceShown() {
        WebPageClient client = (WebPageClient) web.getWebViewClient();
        client.onPageStarted(web, A, null);
        // A started page resets loaded and shows the progress bar.
        assertFalse(fragment.loaded);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        // Navigating before the page finished is a redirect: that finish leaves loaded false.
        assertTrue(client.shouldOverrideUrlLoading(web, B));
        // Returning true means the client handled the navigation itself by loading B into the
        // WebView.
        assertEquals(B, shadowOf(web).getLastLoadedUrl());
        assertTrue(fragment.redirected);
        // This finish only clears the redirect flag; the following finish of B is the one that
        // sets loaded.
        client.onPageFinished(web, A);
        assertFalse(fragment.loaded);
        assertFalse(fragment.redirected);
        client.onPageFinished(web, B);
        assertTrue(fragment.loaded);
        // Navigating after the page has finished is not a redirect, so the flag stays false.
        client.shouldOverrideUrlLoading(web, A);
        assertFalse(fragment.redirected);
        fragment.swipeRefresh.setRefreshing(true);
        // A visible commit stops the refresh spinner and schedules the progress bar to hide.
        client.onPageCommitVisible(web, A);
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // At 1499 ms the bar is still visible; one more millisecond reaches the 1500 ms delay and
        // the bar is gone.
        idle(1499);
        assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
        idle(1);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
    }

    @Test
    public void pullingDownReloads() {
        // What the swiper calls once pulled down.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.swipeRefresh, "mListener")).onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void chromeClientHidesProgressOpensWindowsPicksFiles() {
        WebChromeHandler chrome = (WebChromeHandler) web.getWebChromeClient();
        // Progress 100 hides the bar immediately, with no looper idling needed.
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        WebView.WebViewTransport transport = web.new WebViewTransport();
        // The message's transport is how the new window's WebView is handed back; the test expects
        // that view to be added inside the fragment's WebView.
        assertTrue(chrome.onCreateWindow(web, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        assertSame(web, transport.getWebView().getParent());

        // A minimal chooser request: open mode, no accepted types, no capture.
        assertTrue(chrome.onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        }));
        ShadowActivity sa = shadowOf(activity);
        ShadowActivity.PermissionsRequest asked = sa.getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // Opening the chooser asks for storage and camera permissions under request code 1.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, asked.requestedPermissions);
        Intent chooser = sa.getNextStartedActivityForResult().intent;
        // The file pick runs through a system chooser launched for a result.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The activity hands the result back to the fragment.
        sa.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PIC));
        // The picked file arrives as the result intent's data and reaches the callback as a
        // one-element array.
        assertArrayEquals(new Uri[]{PIC}, received);
    }

    @Test
    public void activityResultGivesCameraFileOrNothing() {
        // A stored camera path stands for a photo just taken, and code 1 results return it when
        // the intent carries no data.
        fragment.cameraPath = "file:/pics/img.jpg";
        Uri[] photo = {Uri.parse(fragment.cameraPath)};
        assertArrayEquals(photo, result(1, Activity.RESULT_OK, null));
        assertArrayEquals(photo, result(1, Activity.RESULT_OK, new Intent()));
        // A cancelled result gives the callback null, even when a URI is attached.
        assertNull(result(1, Activity.RESULT_CANCELED, new Intent().setData(PIC)));
        // With no pending callback, results for codes 1 and 2 must return without throwing.
        fragment.filePathCallback = null;
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        fragment.onActivityResult(2, Activity.RESULT_OK, null);
    }
}
