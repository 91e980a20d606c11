/*
 * Events the main view model reacts to; Start is the only one.
 */
package state

sealed class MainEvent {
    object Start : MainEvent()
}
