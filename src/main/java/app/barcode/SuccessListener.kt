/*
 * Wraps a plain Kotlin function as a Tasks success listener and passes the barcode list straight
 * through.
 */
package app.barcode

import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnSuccessListener

class SuccessListener(
    val callback: (List<Barcode>) -> Unit,
) : OnSuccessListener<List<Barcode>> {

    override fun onSuccess(barcodes: List<Barcode>) = callback(barcodes)
}
