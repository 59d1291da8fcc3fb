package app.task

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.o_2
import androidx.camera.core.r
import executor.ExecutorProvider
import function.ApplyFunction
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit
import surface.SurfaceResultListener

class TextureSurfaceProvider : ApplyFunction, o_2.d_2 {

    override fun a(request: r) {
        // The texture is sized to the request before the Surface wraps it, so its buffers match
        // the requested width and height.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.a(surface, ExecutorProvider.executor(), SurfaceResultListener(surface, surfaceTexture))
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
