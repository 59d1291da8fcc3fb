/*
 * Wraps server time in milliseconds as a Long inline value class.
 */
package ru.renlero.flex.truetime.domain.model

import androidx.annotation.Keep
import kotlin.jvm.JvmInline

@Keep
@JvmInline
value class NtpModel(val ntpInMillis: Long)
