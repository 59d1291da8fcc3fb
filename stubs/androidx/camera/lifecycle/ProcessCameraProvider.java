// Stand-in for CameraX (androidx.camera, not served here); a device is not rebuilt: the provider that binds use cases
// to a camera for a lifecycle. The device has one back and one front camera with a flash unit and a torch;
// binding gives a camera whose torch state follows enableTorch.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return true;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
        CameraInfo info = new CameraInfo() {
            @Override
            public boolean hasFlashUnit() {
                return true;
            }

            @Override
            public MutableLiveData<Integer> getTorchState() {
                return torchState;
            }
        };
        CameraControl control = new CameraControl() {
            @Override
            public ListenableFuture<Void> enableTorch(boolean torch) {
                torchState.postValue(torch ? TorchState.ON : TorchState.OFF);
                return Futures.immediateFuture(null);
            }

            @Override
            public void startFocusAndMetering(FocusMeteringAction action) {
            }
        };
        return new Camera() {
            @Override
            public CameraControl getCameraControl() {
                return control;
            }

            @Override
            public CameraInfo getCameraInfo() {
                return info;
            }
        };
    }

    public void unbindAll() {
        bound.clear();
    }
}
