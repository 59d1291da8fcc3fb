/*
 * Holds an account id and an app version string; both have defaults, so either can be omitted.
 */
package app.legal

data class UiModel(
    val accountId: String = "",
    val appVersion: String = ""
)
