package forcelogout

import app.rx2.ioMain
import io.reactivex.Completable

/** A request run off the main thread, its outcome delivered on it. */
fun Completable.throttleCompletable(): Completable = ioMain()
