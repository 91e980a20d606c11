package app.web.net;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.n_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.d0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import api.WebApi;
import coroutine.CoroutineLauncher;
import event.WebEvent;
import scope.ScopeUtils;
import swipe.RefreshAdapter;
import viewmodel.WebViewModel;
import viewmodel.WebViewModelFactory;

public final class WebFragment extends n_2 {

    public static final int DEFAULT_FLAG = 0;

    public ValueCallback<Uri[]> filePathCallback;
    public ProgressBar progressBar;
    public String cameraPath;
    public SwipeRefreshLayout swipeRefresh;
    public WebView webView;
    public WebViewModel viewModel;
    public boolean redirected;
    /**
     * Starts true. WebPageClient clears it whenever a page starts loading.
     */
    public boolean loaded = true;

    /**
     * Name is "img_" plus a yyyyMMdd_HHmmss timestamp and "_". createTempFile adds a unique part
     * and ".jpg" in the public Pictures folder, and throws IOException if it can't create the
     * file.
     */
    public static File createImageFile(WebFragment webFragment) throws IOException {
        StringBuilder sb = new StringBuilder("img_");
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        sb.append('_');
        File imageFile = File.createTempFile(sb.toString(), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return imageFile;
    }

    @Override
    public void A() {
        D = true;
        // Resumes the WebView together with the fragment.
        getWebView().onResume();
    }

    @Override
    public void E(View view) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the system picks the orientation.
        M().setRequestedOrientation(-1);
        // WebView is created here; getWebView() returns null before this runs.
        this.webView = new WebView(N());
        View rootView = F;
        // Null when no root view exists.
        this.progressBar = rootView != null ? (ProgressBar) rootView.findViewById(com.aviatorpredictor.predictoraviator.R.id.myprogress) : null;
        View swiperView = O().findViewById(com.aviatorpredictor.predictoraviator.R.id.swiper);
        this.swipeRefresh = (SwipeRefreshLayout) swiperView;
        // WebView placed inside the SwipeRefreshLayout, so pulling down triggers the refresh
        // listener.
        this.swipeRefresh.addView(getWebView());
        this.swipeRefresh.setOnRefreshListener(new RefreshAdapter(3, this));
        CoroutineLauncher.launch(ScopeUtils.getScope(this), null, 0, new ViewCreatedContinuation(this, null), 3);
        this.viewModel.dispatch(WebEvent.Companion.LOAD);
    }

    public WebView getWebView() {
        return this.webView;
    }

    @Override
    public void s(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        Uri[] uris = null;
        super.s(requestCode, resultCode, intent);
        // Only request 1 with RESULT_OK (-1) yields a file. The picked item's data string comes
        // first, and the camera path is used only when no intent returns.
        if (resultCode == -1 && requestCode == 1) {
            if (this.filePathCallback == null) {
                return;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    uri = Uri.parse(dataString);
                } else {
                    uri = null;
                }
            } else {
                String str = this.cameraPath;
                if (str != null) {
                    uri = Uri.parse(str);
                } else {
                    uri = null;
                }
            }
            // WebView expects a one-element array, or null when nothing was chosen.
            uris = uri != null ? new Uri[]{uri} : null;
        }
        // Every other result passes null, which tells the WebView the chooser closed without a
        // file.
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        valueCallback.onReceiveValue(uris);
        // Cleared after use, so a later result can't deliver to a callback that was already
        // answered.
        this.filePathCallback = null;
    }

    @Override
    public void u(Bundle bundle) {
        super.u(bundle);
        // Factory lets the view model get a WebApi built from the context.
        WebViewModelFactory webViewModelFactory = new WebViewModelFactory(new WebApi(N()));
        this.viewModel = new d0_2(this, webViewModelFactory).a(WebViewModel.class);
        Bundle arguments = this.f;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A = true;
        x_2 fragmentManager = this.r;
        if (fragmentManager != null) {
            fragmentManager.F.b(this);
        } else {
            B = true;
        }
        // attachToRoot is false because the fragment's container adds the view itself.
        return inflater.inflate(com.aviatorpredictor.predictoraviator.R.layout.fragment_net, container, false);
    }

}
