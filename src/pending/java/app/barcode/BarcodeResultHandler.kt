package app.barcode

import cb.a_2

class BarcodeResultHandler(
    val callback: BarcodeAnalyzer,
) : (List<a_2>) -> Unit {

    override fun invoke(barcodes: List<a_2>) {
        // An empty scan emits nothing. In single mode, only the first barcode is emitted.
        if (barcodes.isNotEmpty()) {
            if (callback.multipleBarcodes) {
                barcodes.forEach { callback.results.onNext(it) }
            } else {
                callback.results.onNext(barcodes.first())
            }
        }
    }
}
