package app.rx2

import io.reactivex.disposables.CompositeDisposable

/**
 * Disposes every subscription held so far; the container stays usable.
 */
fun CompositeDisposable.clearDisposables() = clear()
