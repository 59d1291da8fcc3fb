package app.barcode

import androidx.camera.core.l_2
import app.task.d2_2
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseListener(
    imageProxy: d2_2,
) : OnCompleteListener<List<Barcode>> {

    val imageProxy: l_2 = imageProxy

    /**
     * Runs on both success and failure, so the frame is closed either way.
     */
    override fun onComplete(task: Task<List<Barcode>>) = imageProxy.close()
}
