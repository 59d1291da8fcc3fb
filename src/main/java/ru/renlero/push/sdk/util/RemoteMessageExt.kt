/*
 * Classifies remote messages by exact data-map values; a missing key yields false.
 */
package ru.renlero.push.sdk.util

import ru.renlero.push.sdk.pushservice.RemoteMessage

val RemoteMessage.isServiceMessage: Boolean
    get() {
        return data["category"] == "service"
    }

val RemoteMessage.isSilentMessage: Boolean
    get() {
        return data["silent"] == "true"
    }
