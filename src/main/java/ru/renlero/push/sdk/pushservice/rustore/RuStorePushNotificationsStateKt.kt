/*
 * Checks whether RuStore push delivery can be used and reports the outcome through a callback as a
 * RuStorePushNotificationsState. The task comes from the client's availability check, or is
 * created already failed when ClientSdk has no instance. Its success and failure listeners feed a
 * TaskCompletion, and a ListenableTask listener on that completion maps the result to Available,
 * RuStoreNotConfigured or Unknown.
 */
@file:JvmName("RuStorePushNotificationsStateKt")

package ru.renlero.push.sdk.pushservice.rustore

import android.util.Log
import com.vk.push.common.task.Task
import async.task.ListenableTask
import tasks.TaskCompletion
import pushclient.FailureAction
import pushclient.PushClientState
import client.ClientSdk
import completion.ResultHolder
import pushclient.SuccessAction
import results.TaskResult
import tasks.ResultListener

/**
 * Получить информацию о доступности сервиса RuStore Push Notifications
 */
public fun getRuStorePushNotificationsState(resultCallback: (RuStorePushNotificationsState) -> Unit) {
    // Throws IllegalStateException before any callback runs if the push client was not
    // initialized.
    check(PushClientState.isInitialized) { "RuStorePushClient.init() must be called before accessing its methods." }
    val resultSource = TaskCompletion<TaskResult>()
    val task: Task<TaskResult>
    if (ClientSdk.instance == null) {
        // SDK не инициализирован: задача сразу завершается с ошибкой
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        val exception = IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?")
        val failedTask = ResultHolder<TaskResult>()
        task = failedTask
        failedTask.setException(exception)
    } else {
        task = ClientSdk.getClient().checkPushAvailability()
    }
    // Both listeners send the task's outcome into resultSource, which the listener below observes.
    task.addOnSuccessListener(SuccessAction(resultSource)).addOnFailureListener(FailureAction(resultSource))
    ListenableTask(resultSource).addListener(object : ResultListener<TaskResult> {
        override fun onFailure(throwable: Throwable) {
            resultCallback(RuStorePushNotificationsState.Unavailable.Unknown(throwable))
        }

        override fun onSuccess(result: TaskResult) {
            // A completed check does not always mean Available: a TaskResult.Failure carries a
            // RuStoreException and maps to RuStoreNotConfigured.
            when (result) {
                TaskResult.Success -> resultCallback(RuStorePushNotificationsState.Available)
                is TaskResult.Failure -> resultCallback(RuStorePushNotificationsState.Unavailable.RuStoreNotConfigured(result.exception))
            }
        }
    })
}
