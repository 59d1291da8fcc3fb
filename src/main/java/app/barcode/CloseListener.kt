/*
 * Closes the camera frame when the scan task completes, whether it succeeded or failed, so each
 * scanned frame is released afterwards.
 */
package app.barcode

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseListener(
    imageProxy: ImageProxy,
) : OnCompleteListener<List<Barcode>> {

    val imageProxy: ImageProxy = imageProxy

    override fun onComplete(task: Task<List<Barcode>>) = imageProxy.close()
}
