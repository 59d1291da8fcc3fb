/*
 * A screen's current phase: loading, success, error or idle.
 */
package app.authstate

sealed class ScreenState {
    object Loading : ScreenState()

    object Success : ScreenState()

    object Error : ScreenState()

    object Idle : ScreenState()
}
