/*
 * Keeps the WebApi inside a UI state and forwards the LOAD event to that WebApi's load call.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import api.WebApi
import event.WebEvent

class WebUiState(val source: WebApi)

class WebViewModel(webApi: WebApi) : ViewModel() {
    val uiState = WebUiState(webApi)

    fun dispatch(event: WebEvent) = when (event) {
        WebEvent.LOAD -> uiState.source.load()
    }
}
