/*
 * Runs as a WorkManager job that decodes push-token update results from its input data and sends
 * them through the repository held by the OzonPush singleton. doWork decodes the input, then
 * sendPushTokenUpdateResults sends it and turns the outcome into a WorkManager result. Cached
 * tokens change only after a successful response.
 */
package ru.renlero.push.sdk.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.IOException
import retrofit2.HttpException
import ru.renlero.push.sdk.Logger
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult

internal class SendTokenWorker(
    context: Context,
    private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Lazy, so the singleton is first read when doWork runs, not when the worker is built.
     */
    private val pushTokenUpdateResultsConverter by lazy {
        OzonPush.getInstance().pushTokenUpdateResultsConverter
    }

    private fun sendPushTokenUpdateResults(
        pushTokenUpdateResults: List<PushTokenUpdateResult>
    ): Result {
        val pushTokensRepository = OzonPush.getInstance().pushTokensRepository

        return try {
            val response =
                pushTokensRepository.executeUpdateTokensRequest(pushTokenUpdateResults)

            // A non-2xx response ends the work as failed with no retry, while an IOException below
            // asks WorkManager to retry later.
            if (response.isSuccessful) {
                Logger.log("Push-tokens were sent (scheduled).")
                pushTokensRepository.updateCachedTokens(pushTokenUpdateResults)
                Result.Success()
            } else {
                Logger.log(
                    "Push-tokens were not sent (scheduled).",
                    HttpException(response)
                )
                Result.Failure()
            }
        } catch (ioException: IOException) {
            Logger.log("Push-tokens were not sent (scheduled).", ioException)
            Result.retry()
        }
    }

    override fun doWork(): Result {
        Logger.log("Try to send push-tokens (scheduled).")

        val pushTokenUpdateResults =
            pushTokenUpdateResultsConverter.getFromData(workerParams.inputData)
        return sendPushTokenUpdateResults(pushTokenUpdateResults)
    }
}
