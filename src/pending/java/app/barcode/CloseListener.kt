package app.barcode

import androidx.camera.core.l_2
import app.task.d2_2
import cb.a_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CloseListener(
    imageProxy: d2_2,
) : OnCompleteListener<List<a_2>> {

    val imageProxy: l_2 = imageProxy

    /**
     * Runs on both success and failure, so the frame is closed either way.
     */
    override fun onComplete(task: Task<List<a_2>>) = imageProxy.close()
}
