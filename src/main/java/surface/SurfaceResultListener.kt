package surface

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

/**
 * Releases the surface and its texture once the camera is done with them.
 */
class SurfaceResultListener(
    private val surface: Surface,
    private val surfaceTexture: SurfaceTexture
) : Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        surfaceTexture.release()
    }
}
