package app.core;

import android.hardware.camera2.CameraCaptureSession;

/** The capture session's state callback, as the camera's session configuration takes it. */
public abstract class StateCallbackWrapper extends CameraCaptureSession.StateCallback {
}
