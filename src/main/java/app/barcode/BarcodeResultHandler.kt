/*
 * Passes scan results to the analyzer's subject: every barcode when multipleBarcodes is set,
 * otherwise only the first. An empty list emits nothing.
 */
package app.barcode

import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeResultHandler(
    val callback: BarcodeAnalyzer,
) : (List<Barcode>) -> Unit {

    override fun invoke(barcodes: List<Barcode>) {
        if (barcodes.isNotEmpty()) {
            if (callback.multipleBarcodes) {
                barcodes.forEach { callback.results.onNext(it) }
            } else {
                callback.results.onNext(barcodes.first())
            }
        }
    }
}
