/*
 * Logs the exception of a failed scan through Timber, tagged via the analyzer, and emits nothing
 * to subscribers.
 */
package app.barcode

import app.rx2.tagOf
import com.google.android.gms.tasks.OnFailureListener

class FailureListener(
    val callback: BarcodeAnalyzer,
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        val logger = timber.log.Timber.Forest
        logger.tag(callback.tagOf)
        logger.e(ex)
    }
}
