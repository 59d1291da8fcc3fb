package ru.renlero.push.sdk

/**
 * Why the push tokens are sent to the backend again.
 */
enum class UpdateTrigger {
    APPLICATION_LAUNCH,
    LOGIN,
    LOGOUT,
    TOKEN_CHANGED_BY_PROVIDER,
    NOTIFICATIONS_STATE_CHANGED,
}
