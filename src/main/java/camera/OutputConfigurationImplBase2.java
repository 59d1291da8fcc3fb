/*
 * Root implementation that stores an opaque impl object and defines equality and hashing on it
 * alone. Platform access lives in the subclasses. Its own no-arg constructor and its getSurface()
 * throw, so a working instance needs the Object constructor and a subclass that overrides the
 * accessors.
 */
package camera;

import android.view.Surface;

import java.util.Objects;

public class OutputConfigurationImplBase2 implements OutputConfigurationCompat.OutputConfigurationImpl {

    public final Object impl;

    // Stub holder: constructing or hashing it always throws.
    public static final class OutputConfigurationHolderBase {

        public String physicalCameraId;

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof OutputConfigurationHolderBase) {
                ((OutputConfigurationHolderBase) obj).getClass();
                throw null;
            }
            return false;
        }

        public OutputConfigurationHolderBase() {
            throw null;
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }

    public OutputConfigurationImplBase2(Object obj) {
        this.impl = obj;
    }

    public OutputConfigurationImplBase2() {
        throw null;
    }

    @Override
    public Surface getSurface() {
        ((OutputConfigurationHolderBase) this.impl).getClass();
        throw null;
    }

    @Override
    public void setPhysicalCameraId(String str) {
        ((OutputConfigurationHolderBase) this.impl).physicalCameraId = str;
    }

    @Override
    public Object getOutputConfiguration() {
        return null;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((OutputConfigurationHolderBase) this.impl).physicalCameraId;
    }

    /**
     * Final here, so every variant compares by impl alone, and equality ends up in the holder's
     * equals or the platform object's equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationImplBase2)) {
            return false;
        }
        return Objects.equals(this.impl, ((OutputConfigurationImplBase2) obj).impl);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when impl is null, even though equals accepts two null impls
        // through Objects.equals.
        return this.impl.hashCode();
    }
}
