/*
 * Creates a WebViewModel over the given WebApi for any requested class; the cast is unchecked, so
 * only WebViewModel should be requested.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.WebApi

class WebViewModelFactory(private val webApi: WebApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewModel(webApi) as T
}
