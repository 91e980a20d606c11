package api

import android.content.Context
import app.model.Resource
import com.aviatorpredictor.predictoraviator.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

// Source of the web page: the link is the app's one setting, the string resource web_link.
class WebApi(context: Context) {
    private val link = context.getString(R.string.web_link)

    // Replays the last outcome, so a view made anew loads it again.
    val flow = MutableSharedFlow<Resource>(1, 0, BufferOverflow.DROP_OLDEST)

    fun load() {
        // An empty link emits an error instead of loading. tryEmit never fails here, since a full
        // buffer drops its oldest value.
        flow.tryEmit(if (link.isEmpty()) Resource.Error("No web link is set") else Resource.Success(link))
    }
}
