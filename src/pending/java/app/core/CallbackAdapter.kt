/*
 * The same two constructor values mean different things depending on the entry point called.
 * call() writes regRequest's bytes to the delegate stream. subscribe() starts location updates on
 * the main looper and publishes a removal action through cbRef. attachCompleter() registers a
 * capture callback on cbRef, which must then be a capture config builder. Only the casts for the
 * method actually used have to hold.
 */
package app.core

import android.os.Looper
import androidx.camera.core.impl.CaptureConfig
import create.SingleCreate
import futures.FutureAdapter
import io.sentry.instrumentation.file.FileIOSpanManager
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import logging.TimberLogger
import logtags.LogTags
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import single.SingleOnSubscribe
import tracking.SingleLocationCallback
import tracking.location.impl.LocationRepository
import tracking.location.impl.RemoveUpdatesAction

class CallbackAdapter(
    private val regRequest: Any,
    private val cbRef: Any
) : FutureAdapter.Resolver, FileIOSpanManager.FileIOCallable<Any>, SingleOnSubscribe {

    @Throws(IOException::class)
    override fun call(): Any {
        val impl = regRequest as SentryFileOutputStream
        val data = cbRef as ByteArray
        val stream = impl.delegate
        // Returns data.size as the byte count, since write either writes the whole array or throws
        // IOException.
        stream.write(data)
        return data.size
    }

    override fun subscribe(cb: SingleCreate.Emitter) {
        val repository = regRequest as LocationRepository
        val ref = cbRef as Ref.ObjectRef<RemoveUpdatesAction?>
        try {
            val requestId = repository.locationRequest.id
            val callback = SingleLocationCallback(repository, requestId, cb)
            // The removal action is published before updates are requested, so whoever holds the
            // ref can stop them; the catch block resets it to null.
            ref.element = RemoveUpdatesAction(repository)
            repository.locationProvider.requestUpdates(
                repository.locationRequest,
                callback,
                Looper.getMainLooper()
            )
        } catch (error: Throwable) {
            val log = TimberLogger.LogTree
            log.tag(LogTags.tagOf(repository))
            log.error(GetLocationException("Location retriever encountered an error.", error))
            ref.element = null
            // Failures are not surfaced as errors: after logging and stopping updates, the emitter
            // succeeds with a success Result wrapping null.
            LocationRepository.stopUpdates(null, 1)
            cb.onSuccess(Result.success(null))
        }
    }

    override fun attachCompleter(cb: FutureAdapter.Completer): String {
        val completer = cbRef as CaptureConfig.Builder
        completer.addCameraCaptureCallback(CaptureCompleterCallback(cb))
        // This label names the operation the completer is attached to.
        return "submitStillCapture"
    }
}
