// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: the base of what a camera is
// bound with (preview, analysis, capture).
package androidx.camera.core;

public abstract class UseCase {
}
