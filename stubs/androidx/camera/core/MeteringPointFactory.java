// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: maps view coordinates to metering points.
package androidx.camera.core;

public class MeteringPointFactory {
    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x, y);
    }
}
