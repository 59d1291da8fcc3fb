package app.core

import futures.FutureAdapter

/** A camera capture session: its lock and the completer that its release ends. */
class CaptureSession {
    val lock = Any()
    var releaseCompleter: FutureAdapter.Completer? = null
}
