/*
 * Routes main-screen events to the repository; Start runs Repository.start, which updates its
 * shared state flow.
 */
package viewmodel

import androidx.lifecycle.ViewModel

import repository.Repository

import state.MainEvent

class MainViewModel(val repository: Repository) : ViewModel() {
    fun onEvent(event: MainEvent) {
        when (event) {
            MainEvent.Start -> repository.start()
        }
    }
}
