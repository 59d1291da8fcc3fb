// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: a point of the sensor to focus on.
package androidx.camera.core;

public final class MeteringPoint {
    public final float x;
    public final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
