// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: the camera's torch and focus control.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);

    void startFocusAndMetering(FocusMeteringAction action);
}
