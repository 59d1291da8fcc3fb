/*
 * API 26 variant that keeps the platform OutputConfiguration and a physical camera id together in
 * an OutputConfigurationHolderApi26, stored as the inherited impl object. Every accessor reaches
 * the holder by casting impl, and holder equality compares both fields.
 */
package camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

import androidx.core.util.Preconditions;

public class OutputConfigurationImplApi26 extends OutputConfigurationImplBase {

    public OutputConfigurationImplApi26(Surface surface) {
        super(new OutputConfigurationHolderApi26(new OutputConfiguration(surface)));
    }

    /**
     * Takes a ready-made holder or, from the Api28 subclass, a bare OutputConfiguration. That
     * subclass overrides every accessor that would cast impl to the holder.
     */
    public OutputConfigurationImplApi26(Object obj) {
        super(obj);
    }


    public static final class OutputConfigurationHolderApi26 {

        public final OutputConfiguration  outputConfiguration;

        /**
         * Null until set and part of equals and hashCode, so changing it while the holder sits in
         * a hash-based set or map leaves the entry unfindable.
         */
        public String physicalCameraId;

        public OutputConfigurationHolderApi26(OutputConfiguration outputConfiguration) {
            this.outputConfiguration = outputConfiguration;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof OutputConfigurationHolderApi26)) {
                return false;
            }
            OutputConfigurationHolderApi26 outputConfigurationHolderApi26 = (OutputConfigurationHolderApi26) obj;
            return Objects.equals(this.outputConfiguration, outputConfigurationHolderApi26.outputConfiguration) && Objects.equals(this.physicalCameraId, outputConfigurationHolderApi26.physicalCameraId);
        }

        @Override
        public final int hashCode() {
            // Computes (h ^ 31) * 31 as a shift minus h, then XORs in the id's hash, with a null
            // id counting as 0. For example, a configuration hash of 1 and a null id give 30, then
            // 930.
            int hashCode = this.outputConfiguration.hashCode() ^ 31;
            String str = this.physicalCameraId;
            return (str == null ? 0 : str.hashCode()) ^ ((hashCode << 5) - hashCode);
        }
    }

    @Override
    public Object getOutputConfiguration() {
        Object obj = this.impl;
        // Throws IllegalArgumentException if impl is anything other than the holder.
        Preconditions.checkArgument(obj instanceof OutputConfigurationHolderApi26);
        return ((OutputConfigurationHolderApi26) obj).outputConfiguration;
    }

    /**
     * Writes only to the holder; unlike the Api28 variant, the platform configuration itself is
     * not touched.
     */
    @Override
    public void setPhysicalCameraId(String str) {
        ((OutputConfigurationHolderApi26) this.impl).physicalCameraId = str;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigurationHolderApi26) this.impl).physicalCameraId;
    }
    
}
