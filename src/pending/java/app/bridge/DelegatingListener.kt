/*
 * Implements three interfaces by casting the single stored target to a different type in each
 * method: PreferenceStore for subscribe, KeyboardAction for onClose, Loader for execute. A target
 * of the wrong type throws ClassCastException.
 */
package app.bridge

import app.disposables.CancelAction
import app.disposables.Disposables
import app.imaging.ImageProcessor
import app.loader.Loader
import app.prefs.PreferenceStore
import app.prefs.PrefsListener
import app.prefs.PrefsSubscription
import app.rx.count.Observable
import app.source.Source
import id.ScreenState

class DelegatingListener(
    private val target: Any
) : ImageProcessor.Listener, Source.Subscriber, ScreenState {

    override fun subscribe(emitter: Observable.Emitter) {
        val store = target as PreferenceStore
        val listener = PrefsListener(emitter)
        val subscription = PrefsSubscription(store, listener)
        // Binds cancellation to the emitter before registering, so disposing the emitter runs
        // CancelAction on the subscription.
        Disposables.bind(emitter, CancelAction(subscription))
        store.preferences
            .registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onClose(result: ImageProcessor.Result?): String {
        val processor = target as KeyboardAction
        // The result is stored under the processor's lock, and the fixed string is returned from
        // inside the block.
        synchronized(processor.lock) {
            processor.result = result
            return "YuvToJpegProcessor-close"
        }
    }

    override fun execute(): Any? {
        return (target as Loader).load()
    }
}
