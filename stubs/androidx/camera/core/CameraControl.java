// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: the camera's torch and focus control.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    void startFocusAndMetering(FocusMeteringAction action);
}
