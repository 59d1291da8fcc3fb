package app.barcode

import cb.a_2
import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(
    val callback: (List<a_2>) -> Unit,
) : OnSuccessListener<List<a_2>> {

    /**
     * Hands the scanned barcode list to the callback unchanged.
     */
    override fun onSuccess(barcodes: List<a_2>) = callback(barcodes)
}
