/*
 * Reports unexpected errors to a Slack channel, with a time limit on repeats. sendToDevelopers
 * skips UnreportedException instances and looks up when the same cause message was last reported.
 * If it has no record, or the record is older than five minutes, insertAndReportException stores
 * the hash and then queues a SlackWorker job through WorkerHelper. Both the lookup and the insert
 * run as Rx subscriptions that write into the shared disposable field, which the companion helpers
 * dispose.
 */
package ru.renlero.flex.base.data.error

import android.os.Build
import app.rx2.applySchedulers
import app.rx2.formatDateInRussian
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import extensions.tagOf
import config.BuildConfig
import reporting.UnknownErrorSender
import app.settings.ExceptionReportStorage
import app.settings.UserSettingsProvider
import ru.renlero.flex.base.data.model.StartWorkModel
import ru.renlero.flex.base.data.worker.SlackWorker
import ru.renlero.flex.base.data.worker.WorkerHelper
import timber.log.Timber
import java.util.Date

class SlackErrorSender(
	private val workerHelper: WorkerHelper,
	private val userPreferencesRepository: UserSettingsProvider,
	private val reportedExceptionsRepository: ExceptionReportStorage
) : UnknownErrorSender {

	/**
	 * Holds only the most recently started subscription, either the lookup or the insert. Each new
	 * one overwrites it.
	 */
	private var disposable: Disposable? = null
	private fun createMessageContent(throwable: Throwable, errorId: String): String {
		val user = userPreferencesRepository.user.value

		// When the message is null this adds nothing; otherwise it adds ": message" after the
		// class name.
		val exceptionMessageExtra = throwable.message
			?.let { ": $it" }
			.orEmpty()

		val userData = "${user.firstName} ${user.surname} (USER_ID: ${userPreferencesRepository.galroNex.value})"
		val stackTrace = getStackTraceByPackage(throwable)

		return StringBuilder()
			.appendLine("ERROR_ID: $errorId")
			.appendLine(userData)
			.appendLine(Date().formatDateInRussian("dd-MM-yyyy HH:mm:ss"))
			.appendLine("APP VERSION NAME: 1.25.0 (33)")
			.appendLine("ANDROID VERSION: ${Build.VERSION.RELEASE}")
			.appendLine("DEVICE: ${Build.MANUFACTURER} ${Build.MODEL}")
			.appendLine("EXCEPTION: ${throwable.javaClass}$exceptionMessageExtra")
			.append("STACK TRACE: $stackTrace")
			.toString()
	}

	private fun getStackTraceByPackage(throwable: Throwable): String {
		// Keeps only frames whose class name contains "ru.renlero.flex"; yields an empty string if no
		// frame matches.
		return throwable.stackTrace.filter { it.className.contains("ru.renlero.flex") }
			.joinToString("\n")
	}

	private fun insertReportedException(messageHashCode: Int) {
		// Only the error handler is passed; the completion handler keeps its default (mask 2)
		var insertDisposable: Disposable? = null
		insertDisposable = reportedExceptionsRepository.insertReportedException(messageHashCode)
				.applySchedulers()
				.doFinally { insertDisposable?.dispose() }
				.subscribeBy(onError = { Timber.tag(tagOf(this)).e(it) })
		disposable = insertDisposable
	}

	private fun reportException(throwable: Throwable, errorId: String) {
		// A build flag picks the debug channel or the normal one.
		val channel = if (BuildConfig.USE_DEBUG_REPORT_CHANNEL) ERROR_DEBUG else ERROR

		val slackMessage = createMessageContent(throwable, errorId)

		// These keys form the worker input. The errorId is both the work id and the report id, so
		// it ties the queued job to the message's ERROR_ID.
		val channelsData = mapOf(
			"KEY_SLACK_CHANNEL" to channel,
			"KEY_SLACK_CONTENT" to slackMessage,
			"KEY_SLACK_REPORT_ID" to errorId
		)

		val startWorkModel = StartWorkModel(
			workId = errorId,
			workerClass = SlackWorker::class.java,
			input = channelsData
		)
		workerHelper.runWork(startWorkModel, "GLOBAL_WORKER_TAG")
	}

	private fun resolveLastReportedExceptionTimestamp(throwable: Throwable, errorId: String) {
		// The key is the hash of the cause's message, not the throwable's own. So every throwable
		// without a cause, or whose cause has a null message, shares one key and one time limit.
		val reportedMessageHash = throwable.cause?.message.orEmpty().hashCode()

		// Arguments: source, error handler, empty-result handler, success handler
		var lookupDisposable: Disposable? = null
		lookupDisposable = reportedExceptionsRepository.getReportedExceptionTimestamp(reportedMessageHash)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally { lookupDisposable?.dispose() }
				.subscribeBy(
			onError = { Timber.tag(tagOf(this)).e(it) },
			onComplete = { insertAndReportException(reportedMessageHash, throwable, errorId) },
			onSuccess = { timestamp: Long ->
				if (canReport(timestamp)) {
					insertAndReportException(reportedMessageHash, throwable, errorId)
				}
			}
		)
		disposable = lookupDisposable
	}

	override fun sendToDevelopers(throwable: Throwable, errorId: String) {
		if (shouldReportException(throwable)) {
			resolveLastReportedExceptionTimestamp(throwable, errorId)
		}
	}

	/**
	 * The threshold is 5 * 60 * 1000 = 300000 ms. For example, a report made 200000 ms ago gives
	 * false and is skipped, while one made 400000 ms ago gives true.
	 */
	private fun canReport(timestamp: Long) = System.currentTimeMillis() - timestamp > REPORT_TIME_THRESHOLD

	/**
	 * Records the hash before queueing the report, so later lookups can see this report's
	 * timestamp.
	 */
	private fun insertAndReportException(causeMessageHashCode: Int, throwable: Throwable, errorId: String) {
		insertReportedException(causeMessageHashCode)
		reportException(throwable, errorId)
	}

	/**
	 * A throwable that implements the marker interface is never reported, whatever its cause.
	 */
	private fun shouldReportException(throwable: Throwable) =
		(throwable is UnreportedException).not()

	companion object {
		private const val ERROR = "ca-error-log"
		private const val ERROR_DEBUG = "ca-error-log-debug"

		private const val REPORT_TIME_THRESHOLD = 5 * 60 * 1000

		// This and disposeResolveSubscription dispose the same field, so each one cancels
		// whichever subscription was started last.
		@JvmStatic
		fun disposeInsertSubscription(sender: SlackErrorSender) {
			sender.disposable?.dispose()
		}

		@JvmStatic
		fun disposeResolveSubscription(sender: SlackErrorSender) {
			sender.disposable?.dispose()
		}
	}
}
