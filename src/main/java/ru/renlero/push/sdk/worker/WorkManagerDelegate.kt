/*
 * Enqueues SendTokenWorker as a one-time job that needs a connected network, carrying the token
 * results packed by the converter as its input.
 */
package ru.renlero.push.sdk.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResultsConverter

/**
 * Hands token updates to SendTokenWorker; a newer update replaces one still waiting.
 */
internal class WorkManagerDelegate(
    private val context: Context,
    private val converter: PushTokenUpdateResultsConverter,
) {
    fun enqueueSendTokens(results: List<PushTokenUpdateResult>) {
        val request = OneTimeWorkRequestBuilder<SendTokenWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(converter.toData(results))
            .build()
        // Because REPLACE is used under one unique name, a request that is still pending or
        // running is cancelled, so only the latest set of results gets sent.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val WORK_NAME = "ru.renlero.push.sdk.SEND_TOKENS"
    }
}
