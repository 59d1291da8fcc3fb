package ru.renlero.flex.base.domain.model.user

import kotlin.time.Duration

/**
 * Таймауты для HTTP-клиента
 *
 * @property connectTimeout Timeout for opening a connection.
 * @property readTimeout Timeout on waiting to read data.
 * @property writeTimeout Timeout for writing a request.
 * @property callTimeout Timeout for a whole call.
 */
data class NetworkTimeouts private constructor(
    val connectTimeout: Duration,
    val readTimeout: Duration,
    val writeTimeout: Duration,
    val callTimeout: Duration
)
