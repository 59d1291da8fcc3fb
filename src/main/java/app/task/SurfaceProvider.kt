package app.task

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import executor.ExecutorProvider
import function.ApplyFunction
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit
import surface.SurfaceResultListener

class TextureSurfaceProvider : ApplyFunction, Preview.SurfaceProvider {

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The texture is sized to the request before the Surface wraps it, so its buffers match
        // the requested width and height.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.provideSurface(surface, ExecutorProvider.executor(), SurfaceResultListener(surface, surfaceTexture))
    }

    override fun apply(input: Any?): Any? {
        return null
    }

    companion object {
        // Creates a Retrofit service; the given names are reported when the retrofit or the service is null.
        @JvmStatic
        fun createService(retrofit: Retrofit?, retrofitName: String, serviceClass: Class<*>, serviceName: String): Any {
            Intrinsics.checkNotNullParameter(retrofit, retrofitName)
            // retrofit!! cannot throw here, because checkNotNullParameter has already rejected a
            // null retrofit.
            val service: Any? = retrofit!!.create(serviceClass)
            // A null service fails here with serviceName in the message.
            Intrinsics.checkNotNullExpressionValue(service, serviceName)
            return service!!
        }
    }
}
