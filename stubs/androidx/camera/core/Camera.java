// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: a bound camera, its control and its info.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
