/*
 * Hosts a WebView inside a pull-to-refresh layout with a progress bar, and passes file-chooser
 * results back to a waiting page callback. onCreate builds the view model and onCreateView
 * inflates the layout. onViewCreated then creates the WebView, adds it to the refresh layout,
 * starts collecting UI state in the lifecycle scope and dispatches a load event. The loaded and
 * redirected flags, the progress bar and the refresh layout are public so WebPageClient can update
 * them as pages load. onActivityResult answers the pending file callback once and then clears it.
 */
package app.web.net;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import api.WebApi;
import event.WebEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import viewmodel.WebViewModel;
import viewmodel.WebViewModelFactory;

public final class WebFragment extends Fragment {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Pending file-chooser callback; it is cleared after each activity result so it is answered
     * only once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ProgressBar progressBar;
    /**
     * URI string used as the chosen file when a successful result carries no data string.
     */
    public String cameraPath;
    public SwipeRefreshLayout swipeRefresh;
    public WebView webView;
    public WebViewModel viewModel;
    /**
     * Set when a new URL is requested while the current one has not finished; WebPageClient clears
     * it.
     */
    public boolean redirected;
    /**
     * Starts true, so the first navigation is not counted as a redirect.
     */
    public boolean loaded = true;

    /**
     * The name starts with img_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
     * adds a unique part and the .jpg suffix in the public Pictures directory, and throws
     * IOException if the file cannot be created.
     */
    public static File createImageFile(WebFragment webFragment) throws IOException {
        StringBuilder sb = new StringBuilder("img_");
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        sb.append('_');
        File imageFile = File.createTempFile(sb.toString(), ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        return imageFile;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView along with the fragment.
        getWebView().onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The system picks the orientation.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // The WebView must exist before it is added to the refresh layout and before getWebView is
        // used.
        this.webView = new WebView(requireContext());
        View rootView = getView();
        this.progressBar = rootView != null ? (ProgressBar) rootView.findViewById(com.aviatorpredictor.predictoraviator.R.id.myprogress) : null;
        View swiperView = requireView().findViewById(com.aviatorpredictor.predictoraviator.R.id.swiper);
        this.swipeRefresh = (SwipeRefreshLayout) swiperView;
        // The WebView is the refresh layout's child, so the pull gesture applies to it.
        this.swipeRefresh.addView(getWebView());
        // A pull reloads the current page.
        this.swipeRefresh.setOnRefreshListener(this::refresh);
        // The collector runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PageLoadingKt.collectUiState(this, cont));
        this.viewModel.dispatch(WebEvent.LOAD);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public void goBack() {
        getWebView().goBack();
    }

    public void refresh() {
        getWebView().reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        Uri[] uris = null;
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1 with RESULT_OK yields a file. The picked item's data string comes
        // first, and the camera path is used when the result holds no data string.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (this.filePathCallback == null) {
                return;
            }
            if (intent != null) {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    uri = Uri.parse(dataString);
                } else {
                    uri = this.cameraPath != null ? Uri.parse(this.cameraPath) : null;
                }
            } else {
                String str = this.cameraPath;
                if (str != null) {
                    uri = Uri.parse(str);
                } else {
                    uri = null;
                }
            }
            // A single-element array on success. Null tells the page callback that nothing was
            // chosen.
            uris = uri != null ? new Uri[]{uri} : null;
        }
        // The callback is answered for every request code and result, with null unless request 1
        // succeeded with a URI.
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uris);
        }
        // Clearing prevents a later result from answering a callback that has already been
        // answered.
        this.filePathCallback = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The factory hands a WebApi built from the context to the view model; ViewModelProvider
        // returns the existing instance for this fragment if there is one.
        WebViewModelFactory webViewModelFactory = new WebViewModelFactory(new WebApi(requireContext()));
        this.viewModel = new ViewModelProvider(this, webViewModelFactory).get(WebViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes, along with its fields.
        setRetainInstance(true);
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflater.inflate(com.aviatorpredictor.predictoraviator.R.layout.fragment_net, container, false);
    }

}
