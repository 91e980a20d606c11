/*
 * Screen states held by Repository's flow, which starts at Idle; start() picks Game, Web or
 * Default.
 */
package state

sealed class MainState {
    object Web : MainState()
    object Default : MainState()
    object Idle : MainState()
    object Game : MainState()
}
