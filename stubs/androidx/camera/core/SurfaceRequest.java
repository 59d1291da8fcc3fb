// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: a preview's request for a surface to draw on.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution = new Size(640, 480);

    public Size getResolution() {
        return resolution;
    }

    /** With no camera behind it, the surface is handed straight back as no longer used. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        executor.execute(() -> resultListener.accept(new Result()));
    }

    public static final class Result {
    }
}
