// Stand-in for CameraX (androidx.camera.core.ImageProxy), which is not served here: one camera frame, the
// android.media.Image it wraps, its rotation, and close() that gives the frame back.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
