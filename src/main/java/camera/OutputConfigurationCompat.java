/*
 * Wraps a camera output configuration behind OutputConfigurationImpl, choosing the implementation
 * by the running SDK level when it is built from a Surface. Equality and hashing go to the chosen
 * impl, so two wrappers are equal exactly when their impls are.
 */
package camera;

import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationCompat {

    public final OutputConfigurationImpl impl;

    public OutputConfigurationCompat(Surface surface) {
        OutputConfigurationImpl outputConfigurationImpl;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Levels are checked from newest down so each device gets the most specific variant; for
        // example SDK 27 fails the P check and takes the Api26 branch.
        if (sdkVersion >= Build.VERSION_CODES.P) {    // api lvl 28 and up
            outputConfigurationImpl = new OutputConfigurationImplApi28(surface);
        } else if (sdkVersion >= Build.VERSION_CODES.O) {    // api lvl 26,27
            outputConfigurationImpl = new OutputConfigurationImplApi26(surface);
        } else {    // below api lvl 26
            outputConfigurationImpl = new OutputConfigurationImplBase(surface);
        }
        this.impl = outputConfigurationImpl;
    }

    /**
     * For callers that already picked the variant, as SessionConfigurationCompat does when
     * rewrapping platform outputs. OutputConfigurationImplBase is the common supertype of all
     * three variants.
     */
    public OutputConfigurationCompat(OutputConfigurationImplBase outputConfigurationImpl) {
        this.impl = outputConfigurationImpl;
    }

    public interface OutputConfigurationImpl {

        Surface getSurface();

        void setPhysicalCameraId(String str);

        String getPhysicalCameraId();

        Object getOutputConfiguration();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationCompat)) {
            return false;
        }
        OutputConfigurationImpl outputConfigurationImpl = ((OutputConfigurationCompat) obj).impl;
        return this.impl.equals(outputConfigurationImpl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

}
