// Stand-in for CameraX (androidx.camera.core.ImageInfo), which is not served here: a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
