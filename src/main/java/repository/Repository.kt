package repository

import android.content.Context

import com.aviatorpredictor.predictoraviator.R

import kotlinx.coroutines.flow.MutableStateFlow

import state.MainState

class Repository(private val context: Context) {
    val source = Source()

    class Source {
        // Starts at Idle; start() reads it to tell the first call from later ones.
        val state = MutableStateFlow<MainState>(MainState.Idle)
    }

    // The one setting is the web link: empty means the game, else the web page, which a later
    // start keeps (Default) instead of choosing it anew.
    fun start() {
        val state = source.state
        // An empty link is checked first, so Game wins even after Web was chosen.
        state.value = when {
            context.getString(R.string.web_link).isEmpty() -> MainState.Game
            state.value == MainState.Idle -> MainState.Web
            else -> MainState.Default
        }
    }
}
