/*
 * Requests the FCM token from Firebase Messaging and turns the task's callbacks into a
 * CompletableFuture. That future completes with a success or failure result, tagged FCM and
 * carrying the given trigger, rather than completing exceptionally.
 */
package ru.renlero.push.sdk.pushtokenupdater

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CompletableFuture
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.util.Result

/**
 * Asks Firebase Messaging for this install's FCM token.
 */
class FirebasePushTokenUpdater : PushTokenUpdater {

    override fun updateToken(updateTrigger: UpdateTrigger): CompletableFuture<PushTokenUpdateResult> {
        val future = CompletableFuture<PushTokenUpdateResult>()
        try {
            // FirebaseMessaging.getInstance throws IllegalStateException when Firebase has not
            // been initialized, and the catch below turns that into a failure result.
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener(SuccessListenerAdapter { token: Any? ->
                    val pushToken = PushToken(token as String, PushTokenType.FCM, updateTrigger)
                    future.complete(PushTokenUpdateResult.fcm(Result.Success(pushToken), updateTrigger))
                })
                .addOnFailureListener { future.complete(PushTokenUpdateResult.fcm(Result.Failure(it), updateTrigger)) }
        } catch (e: IllegalStateException) {
            future.complete(PushTokenUpdateResult.fcm(Result.Failure(e), updateTrigger))
        }
        // The future is returned at once, and callers receive the token only after Firebase calls
        // back.
        return future
    }

    companion object {
        @JvmStatic
        fun invokeSuccessCallback(result: Any?, callback: (Any?) -> Unit) = callback(result)
    }
}
