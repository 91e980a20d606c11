/*
 * Handles the browser-side callbacks of the fragment's web view: pop-up windows, load progress and
 * file uploads. A pop-up gets a new child WebView attached to the calling view. Progress only
 * hides the fragment's progress bar once loading completes. A file request asks for storage and
 * camera permission and keeps the page's callback in fragment.filePathCallback. It may also
 * prepare a camera capture file, recorded in fragment.cameraPath, and then opens a chooser whose
 * result returns to the fragment with request code 1.
 */
package app.web.net

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

class WebChromeHandler(val fragment: WebFragment) : WebChromeClient() {
    /**
     * The new WebView must be put into the WebViewTransport before sendToTarget, because sending
     * the message is what hands the child view to the opening page. Returning true reports that a
     * window was created.
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        val childWebView = WebView(fragment.requireActivity())
        childWebView
            .settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            pluginState = WebSettings.PluginState.ON
            setSupportMultipleWindows(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
        }
        CookieManager
            .getInstance().setAcceptCookie(true)
        CookieManager
            .getInstance().setAcceptThirdPartyCookies(fragment.webView, true)
        view.addView(childWebView)
        (resultMsg.obj as WebView.WebViewTransport).webView = childWebView
        resultMsg.sendToTarget()
        // A plain WebViewClient keeps links followed in the child view inside that view instead of
        // handing them to another app.
        childWebView.webViewClient = BlankWebViewClient()
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress == 100) {
            with(fragment) {
                // progressBar must be non-null whenever a load reaches 100, or the !! throws.
                progressBar!!.visibility = View.GONE
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        fragment.apply {
            // Requesting permissions does not wait for the user's answer, and the chooser below is
            // launched in the same call either way.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    requireActivity(),
                    android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                                                  requireActivity(),
                                                  arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
            ),
                                                      1
        )
            }
        }
        // Sending null to an earlier pending callback ends that upload before the new callback
        // takes its place.
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = filePathCallback
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent!!.resolveActivity(fragment.requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = WebFragment.createImageFile(fragment)
                takePictureIntent.putExtra("PhotoPath", fragment.cameraPath)
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The path gets a file: prefix, so for example /data/x.jpg is stored as
                // file:/data/x.jpg.
                fragment.cameraPath = "file:" + photoFile.absolutePath
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photoFile)
                )
            } else {
                // Without a capture file the camera option is dropped, so the chooser offers only
                // the image picker.
                takePictureIntent = null
            }
        }
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"
        var intentArray: Array<Intent?>
        if (takePictureIntent != null) {
            intentArray = arrayOf<Intent?>(takePictureIntent)
        } else {
            intentArray = arrayOf()
        }
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose file")
        // When present, the camera intent is listed beside the apps that answer the image picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        fragment.startActivityForResult(chooserIntent, 1)
        // Returning true tells the web view that filePathCallback will be answered later.
        return true
    }

    class BlankWebViewClient : android.webkit.WebViewClient()
}
