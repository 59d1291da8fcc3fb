/*
 * API 28 variant that keeps the platform OutputConfiguration itself as impl, with no holder. The
 * physical camera id is written straight into the platform object, while getPhysicalCameraId()
 * always returns null instead of reading it back.
 */
package camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.core.util.Preconditions;

public final class OutputConfigurationImplApi28 extends OutputConfigurationImplApi26 {

    public OutputConfigurationImplApi28(OutputConfiguration outputConfiguration) {
        super(outputConfiguration);
    }

    public OutputConfigurationImplApi28(Surface surface) {
        super(new OutputConfiguration(surface));
    }

    @Override
    public final String getPhysicalCameraId() {
        return null;
    }

    @Override
    public final void setPhysicalCameraId(String str) {
        ((OutputConfiguration) getOutputConfiguration()).setPhysicalCameraId(str);
    }

    @Override
    public final Object getOutputConfiguration() {
        Object obj = this.impl;
        Preconditions.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

}
