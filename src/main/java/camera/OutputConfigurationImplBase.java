/*
 * Variant used below API 26 and parent of the API 26 and 28 variants. Here impl is an
 * OutputConfigurationHolder that pairs the platform configuration with a physical camera id.
 * getSurface() reads through getOutputConfiguration(), so a subclass that overrides that method
 * also changes where the surface comes from.
 */
package camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

import androidx.core.util.Preconditions;

public class OutputConfigurationImplBase extends OutputConfigurationImplBase2 {

    public OutputConfigurationImplBase(Surface surface) {
        super(new OutputConfigurationHolder(new OutputConfiguration(surface)));
    }

    public OutputConfigurationImplBase(Object obj) {
        super(obj);
    }

    public static final class OutputConfigurationHolder {
        public final OutputConfiguration outputConfiguration;

        /**
         * Mutable and part of equals and hashCode, so setting it while the holder is a hash key
         * changes the key's hash.
         */
        public String physicalCameraId;

        public OutputConfigurationHolder(OutputConfiguration outputConfiguration) {
            this.outputConfiguration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigurationHolder)) {
                return false;
            }
            OutputConfigurationHolder outputConfigurationHolder = (OutputConfigurationHolder) obj;
            return Objects.equals(this.outputConfiguration, outputConfigurationHolder.outputConfiguration) && Objects.equals(this.physicalCameraId, outputConfigurationHolder.physicalCameraId);
        }

        @Override
        public final int hashCode() {
            // Mixes in three steps with an extra zero term: h = config hash ^ 31, then h2 = 31h ^
            // 0, then the result is the id hash ^ 31 * h2. A config hash of 1 and a null id give
            // 30, 930 and 28830, so this differs from the Api26 holder's hash.
            int i;
            int hashCode = this.outputConfiguration.hashCode() ^ 31;
            int hashCode2 = ((hashCode << 5) - hashCode) ^ 0;
            String str = this.physicalCameraId;
            if (str != null) {
                i = str.hashCode();
            } else {
                i = 0;
            }
            return i ^ ((hashCode2 << 5) - hashCode2);
        }
    }

    @Override
    public final Surface getSurface() {
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    @Override
    public Object getOutputConfiguration() {
        Object obj = this.impl;
        // Throws IllegalArgumentException when impl is some other object, such as a bare
        // OutputConfiguration passed through the Object constructor.
        Preconditions.checkArgument(obj instanceof OutputConfigurationHolder);
        return ((OutputConfigurationHolder) obj).outputConfiguration;
    }

    @Override
    public void setPhysicalCameraId(String str) {
        ((OutputConfigurationHolder) this.impl).physicalCameraId = str;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigurationHolder) this.impl).physicalCameraId;
    }

}
