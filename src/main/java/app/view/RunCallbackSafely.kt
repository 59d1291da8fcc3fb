package app.view

import app.logging2.Logger

/**
 * Вызов callback из flow в корутине
 *
 * Для использования см:
 * @param callback действие для вызова
 * @see createClickFlow
 */
internal suspend fun runCallbackSafely(callback: (() -> Unit)?) = try {
    // Any throwable from the callback is logged and swallowed, keeping the flow alive.
    callback?.invoke()
} catch (ex: Throwable) {
    Logger.logException(ex)
}
