// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: what is known of a camera (flash unit, torch state).
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();
}
