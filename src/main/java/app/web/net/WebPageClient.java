/*
 * Tracks page loading for a WebFragment through the fragment's public fields. onPageStarted clears
 * loaded and shows the progress bar. shouldOverrideUrlLoading keeps each navigation in the same
 * WebView and flags a redirect if a load was still running. onPageFinished sets loaded only when
 * no redirect is flagged, and otherwise just clears the flag. onPageCommitVisible stops the
 * refresh spinner and hides the progress bar after a delay.
 */
package app.web.net;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WebPageClient extends WebViewClient {

    public static final int DEFAULT_FLAG = 0;

    public final WebFragment fragment;

    public WebPageClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        fragment.loaded = false;
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A request that arrives before the previous page finished counts as a redirect.
        if (!fragment.loaded) {
            fragment.redirected = true;
        }
        fragment.loaded = false;
        fragment.getWebView().loadUrl(url);
        // Returning true tells the WebView the URL was handled here; the explicit loadUrl keeps
        // the navigation in this view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // After a redirect, the first finish only clears the flag and the next finish sets loaded.
        if (!fragment.redirected) {
            fragment.loaded = true;
        } else {
            fragment.redirected = false;
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
        // Stops the spinner only if a pull-to-refresh started it.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Posts a fragment callback on the main thread after 1.5 seconds.
        new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.progressBar.setVisibility(View.GONE), 1500L);
    }

}
