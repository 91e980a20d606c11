/*
 * Turns the view model's UI state into a loaded page. Each emitted Resource goes to loadPage,
 * which ignores everything but Resource.Success. For a success, it first sets the fragment's web
 * view cookie policy, page client, cache, settings and chrome client, and calls loadUrl last, so
 * the new page is fetched under that setup.
 */
package app.web.net

import android.webkit.CookieManager
import android.webkit.WebSettings
import app.model.Resource
import kotlinx.coroutines.flow.collectLatest

// Collects the view model's state and loads every successful result into the web view.
internal suspend fun WebFragment.collectUiState() = viewModel.uiState.source.flow.let {
    // collectLatest cancels an earlier call that is still suspended when a newer state arrives, so
    // only the latest value counts.
    it.collectLatest { value -> loadPage(this@collectUiState, value)
    }
}

/**
 * Non-success resources fall through to Unit and leave the page that is shown untouched.
 */
internal suspend fun loadPage(fragment: WebFragment, value: Resource) :
        Unit = (value).let {
    when (it) {
        is Resource.Success -> it.url.let {
                CookieManager
                    .getInstance()
                    .setAcceptCookie(true)
                CookieManager
                    .getInstance()
                    .setAcceptThirdPartyCookies(fragment.webView, true)
                fragment.webView
                    .setWebViewClient(WebPageClient(fragment))
                fragment.webView
                    .clearCache(true)
                fragment.webView
                    .settings.also {
                        it
                            .setAllowFileAccess(true)
                        it.pluginState = WebSettings
                            .PluginState.ON
                        it.loadWithOverviewMode =
                            true
                         it.allowContentAccess =
                             true
                    }
                fragment.webView
                    .settings.also {
                        it.javaScriptEnabled = true
                        it.loadsImagesAutomatically = true
                    }
                // Posts a redraw of the web view to its message queue, to run 1500 milliseconds
                // from now.
                fragment.webView
                    .postInvalidateDelayed(1500)
                fragment.webView
                    .settings.also {
                        it
                            .setCacheMode(WebSettings.LOAD_NO_CACHE)
                        it
                            .javaScriptCanOpenWindowsAutomatically =
                            true
                        it
                            .setAllowFileAccess(true)
                        it
                            .setSupportMultipleWindows(false)
                        it.apply {
                            loadWithOverviewMode = true
                            domStorageEnabled = true
                            useWideViewPort = false
                        }
                        it.apply {
                            // Under this mode an HTTPS page will not load HTTP subresources.
                            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            setSupportZoom(true)
                        }
                    }
                CookieManager
                    .getInstance()
                    .setAcceptCookie(true)
                CookieManager
                    .getInstance()
                    .setAcceptThirdPartyCookies(fragment.webView, true)
                // The chrome client is set just before loadUrl, so progress updates and
                // file-chooser requests from this load go to WebChromeHandler.
                fragment.webView.webChromeClient = WebChromeHandler(fragment)
                fragment.webView
                    .loadUrl(it)
            }
        else -> Unit
    }
}
