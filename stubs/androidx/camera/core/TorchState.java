// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: the torch state constants.
package androidx.camera.core;

public final class TorchState {
    public static final int OFF = 0;
    public static final int ON = 1;

    private TorchState() {
    }
}
