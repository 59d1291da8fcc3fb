@file:JvmName("RuStorePushNotificationsStateKt")

package ru.renlero.push.sdk.pushservice.rustore

import android.util.Log
import com.vk.push.common.task.Task
import async.task.g_2
import async.task.l_2
import o00.b_2
import o00.f_2
import app.push.core.c_2

/**
 * Получить информацию о доступности сервиса RuStore Push Notifications
 */
public fun getRuStorePushNotificationsState(resultCallback: (RuStorePushNotificationsState) -> Unit) {
    // Throws IllegalStateException before any callback is invoked, so the caller gets a throw
    // rather than an Unavailable state.
    check(f_2.a) { "RuStorePushClient.init() must be called before accessing its methods." }
    val resultSource = l_2<m00.a_2>()
    val task: Task<Boolean>
    if (c_2.u == null) {
        // SDK не инициализирован: задача сразу завершается с ошибкой
        Log.w(
            "VkpnsClientSdk",
            "Client SDK is not initialized, did you call init method in your Application class?"
        )
        val exception = IllegalStateException("Client SDK is not initialized, did you call init method in your Application class?")
        val failedTask = m10.a_2<Boolean>()
        task = failedTask
        failedTask.b(exception)
    } else {
        task = c_2.a_2.a().b()
    }
    task.addOnSuccessListener(o00.a_2(resultSource)).addOnFailureListener(b_2(resultSource))
    g_2(resultSource).a(object : n00.a_2<m00.a_2> {
        override fun onFailure(throwable: Throwable) {
            // Every failure is reported as Unknown, whatever its cause. RuStoreNotConfigured only
            // comes from a successful result.
            resultCallback(RuStorePushNotificationsState.Unavailable.Unknown(throwable))
        }

        override fun onSuccess(result: m00.a_2) {
            // There is no else branch, so a result matching neither case invokes no callback.
            when (result) {
                m00.a_2.a_3.a -> resultCallback(RuStorePushNotificationsState.Available)
                is m00.a_2.b_2 -> resultCallback(RuStorePushNotificationsState.Unavailable.RuStoreNotConfigured(result.a))
            }
        }
    })
}
