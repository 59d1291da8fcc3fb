package ru.renlero.push.sdk

import logging.TimberLogger
import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * It's a manager of all PushProcessors.
 */
class OzonPushProcessorInteractor(private val pushProcessors: Set<PushProcessor>) {

    /**
     * Returns true if some processor claimed that a message was processed
     *
     * Once a processor has claimed the message, interceptMessage() is not called on the remaining processors
     */
    fun interceptMessage(message: RemoteMessage): Boolean {
        // Set on the first claim; an empty set or no claim returns false.
        var stopProcessing = false
        pushProcessors.asSequence()
            .filter {
                shouldInterceptMessageSafety(it, message)
            }
            .filter {
                // The sequence is lazy, so each processor passes both filters before the next one
                // starts. Once stopProcessing is true, this short-circuits and interceptMessage()
                // is skipped, but shouldInterceptMessage() still runs for every processor.
                stopProcessing || interceptMessageSafety(it, message)
            }
            .forEach {
                stopProcessing = true
            }

        return stopProcessing
    }

    /**
     * Forwards an opened message to every PushProcessor that should process it
     */
    fun openMessage(message: RemoteMessage) {
        pushProcessors.asSequence()
            .filter {
                // Opened messages are checked with handled fixed to true.
                shouldProcessMessageSafety(it, message, true)
            }
            .forEach {
                it.processMessageOpened(message)
            }
    }

    /**
     * Forwards a delivered message to every PushProcessor that should process it
     *
     * @param handled - whether the message was already handled by the application
     */
    fun processMessage(message: RemoteMessage, handled: Boolean) {
        pushProcessors.asSequence()
            .filter {
                shouldProcessMessageSafety(it, message, handled)
            }
            .forEach {
                // A failing processor is logged and does not stop the rest.
                processMessageSafety(it, message)
            }
    }

    /**
     * Each Safety wrapper logs any Exception and returns false, so one broken processor cannot
     * abort the loop; an Error still propagates.
     */
    private fun interceptMessageSafety(pushProcessor: PushProcessor, message: RemoteMessage): Boolean {
        return try {
            pushProcessor.interceptMessage(message)
        } catch (e: Exception) {
            processError(e, "interceptMessage()", message, pushProcessor)
            false
        }
    }

    private fun processMessageSafety(pushProcessor: PushProcessor, message: RemoteMessage): Boolean {
        return try {
            pushProcessor.processMessage(message)
            true
        } catch (e: Exception) {
            processError(e, "processMessage()", message, pushProcessor)
            false
        }
    }

    private fun shouldInterceptMessageSafety(pushProcessor: PushProcessor, message: RemoteMessage): Boolean {
        return try {
            pushProcessor.shouldInterceptMessage(message)
        } catch (e: Exception) {
            processError(e, "shouldInterceptMessage()", message, pushProcessor)
            false
        }
    }

    private fun shouldProcessMessageSafety(
        pushProcessor: PushProcessor,
        message: RemoteMessage,
        handled: Boolean
    ): Boolean {
        return try {
            pushProcessor.shouldProcessMessage(message, handled)
        } catch (e: Exception) {
            processError(e, "shouldProcessMessage()", message, pushProcessor)
            false
        }
    }

    private fun <T> processError(
        error: Throwable,
        action: String,
        message: RemoteMessage,
        instance: T
    ) {
        TimberLogger.logger.logError(error)
    }
}
