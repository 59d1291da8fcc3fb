package ru.renlero.push.sdk.util

import android.util.Log

import com.vk.push.common.task.Task

import client.ClientSdk

import completion.ResultHolder

import pushclient.FormState
import app.push.core.PushClient
import pushclient.SuccessHandler

import results.TaskResult

import tasks.KeyboardAction
import async.task.ListenableTask
import tasks.TaskListener

/**
 * Checks whether RuStore push notifications are available on the current device
 * @param resultCallback receives `true` if push notifications are available, `false` otherwise
 */
internal fun areRuStorePushNotificationsAvailable(resultCallback: (Boolean) -> Unit) {
    // Throws IllegalStateException here, before any callback, if PushClient is not initialized.
    check(PushClient.initialized) { "RuStorePushClient.init() must be called before accessing its methods." }
    val completion = KeyboardAction<TaskResult>()
    // An uninitialized client SDK is logged and turned into a task holding an
    // IllegalStateException instead of throwing.
    val availabilityTask: Task<TaskResult> = if (ClientSdk.instance == null) {
        // Client SDK was not initialized: warn and hand back an already failed task
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        val exception = IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?")
        ResultHolder<TaskResult>().apply { setException(exception) }
    } else {
        ClientSdk.getClient().checkPushAvailability()
    }
    // Both outcomes of the task are passed into completion, which the listener below reads.
    availabilityTask.addOnSuccessListener(SuccessHandler(completion)).addOnFailureListener(FormState(completion))
    ListenableTask(completion).addListener(object : TaskListener<TaskResult> {
        override fun onSuccess(result: TaskResult) {
            // Only TaskResult.Success means available; any other result reports false.
            resultCallback(result is TaskResult.Success)
        }
        override fun onFailure(throwable: Throwable) {
            // Any failure reports false instead of reaching the caller as an exception.
            resultCallback(false)
        }
    })
}
