/*
 * One-off UI actions: a snackbar carrying a user id, a webview URL, or nothing.
 */
package app.legal

sealed class UiAction {
    data class ShowSnackbar(val userId: String) : UiAction()
    data class OpenWebview(val url: String) : UiAction()
    object Empty : UiAction()
}
