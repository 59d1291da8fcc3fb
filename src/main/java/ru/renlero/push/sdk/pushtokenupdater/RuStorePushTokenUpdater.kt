/*
 * Fetches a token from the push client and turns its outcome into a RuStore update result carried
 * by a CompletableFuture. Failures also complete the future normally, wrapped in Result.Failure,
 * so callers receive a value in either case.
 */
package ru.renlero.push.sdk.pushtokenupdater

import java.util.concurrent.CompletableFuture

import async.task.ListenableTask
import tasks.ResultListener
import tasks.TaskCompletion

import pushclient.FailureAction
import pushclient.PushClientState
import pushclient.SuccessAction

import app.push.core.PushClient

import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.util.Result

class RuStorePushTokenUpdater : PushTokenUpdater {

    override fun updateToken(updateTrigger: UpdateTrigger): CompletableFuture<PushTokenUpdateResult> {
        val future = CompletableFuture<PushTokenUpdateResult>()

        // Throws IllegalStateException synchronously, before any future is returned, if the client
        // is not initialized.
        check(PushClientState.isInitialized) {
            "RuStorePushClient.init() must be called before accessing its methods."
        }
        val tokenTask = PushClient.instance.getToken()
        // Bridges the client's token task into a task that reports to a single result listener
        val completion = TaskCompletion<String>()
        val task = ListenableTask(completion)
        // Both outcomes of the token task are handed to completion, which the result listener
        // below observes.
        tokenTask.addOnSuccessListener(SuccessAction(completion))
        tokenTask.addOnFailureListener(FailureAction(completion))
        task.addResultListener(object : ResultListener<String> {
            override fun onFailure(throwable: Throwable) {
                future.complete(
                    PushTokenUpdateResult.rustore(
                        updateResult = Result.Failure(throwable),
                        updateTrigger = updateTrigger,
                    )
                )
            }

            // The token string is stored with the RUSTORE type and the same trigger as the result.
            override fun onSuccess(result: String) {
                val pushToken = PushToken(
                    token = result,
                    type = PushTokenType.RUSTORE,
                    trigger = updateTrigger
                )
                future.complete(
                    PushTokenUpdateResult.rustore(
                        updateResult = Result.Success(pushToken),
                        updateTrigger = updateTrigger,
                    )
                )
            }
        })

        // Returned still pending; one of the listener methods completes it later.
        return future
    }
}
