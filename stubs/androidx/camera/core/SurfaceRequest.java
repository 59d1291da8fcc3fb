// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: a preview's request for a surface to draw on.
package androidx.camera.core;

public final class SurfaceRequest {
}
