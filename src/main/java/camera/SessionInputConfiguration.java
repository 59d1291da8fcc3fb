/*
 * Wraps a platform InputConfiguration behind InputConfigurationWrapper so session code can hold it
 * through one type. Equality, hashing and toString on the outer object all pass to the wrapper,
 * which passes them on to the platform object.
 */
package camera;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public final class SessionInputConfiguration {

    public final InputConfigurationWrapper wrapper;

    public SessionInputConfiguration(InputConfigurationImpl impl) {
        this.wrapper = impl;
    }

    /**
     * Adds nothing to its parent and only marks wrappers created on SDK 31 and later. The parent's
     * equals is final and accepts any wrapper, so an Api31 wrapper and a plain one around equal
     * configurations compare equal.
     */
    public static final class InputConfigurationApi31 extends InputConfigurationImpl {
        public InputConfigurationApi31(InputConfiguration inputConfiguration) {
            super(inputConfiguration);
        }
    }

    public static class InputConfigurationImpl implements InputConfigurationWrapper {

        public final InputConfiguration inputConfiguration;

        public InputConfigurationImpl(InputConfiguration inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }

        @Override
        public final InputConfiguration getConfiguration() {
            return this.inputConfiguration;
        }

        /**
         * Accepts any InputConfigurationWrapper, not just this class, and compares the wrapped
         * platform objects with Objects.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof InputConfigurationWrapper)) {
                return false;
            }

            InputConfiguration inputConfiguration = ((InputConfigurationWrapper) obj).getConfiguration();
            return Objects.equals(this.inputConfiguration, inputConfiguration);

        }

        @Override
        public final int hashCode() {
            // Throws NullPointerException if built with a null configuration; toString does the
            // same.
            return this.inputConfiguration.hashCode();
        }


        @Override
        public final String toString() {
            return this.inputConfiguration.toString();
        }

    }


    public interface InputConfigurationWrapper {

        InputConfiguration getConfiguration();

    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionInputConfiguration)) {
            return false;
        }

        InputConfigurationWrapper inputConfigurationWrapper = ((SessionInputConfiguration) obj).wrapper;
        return this.wrapper.equals(inputConfigurationWrapper);
    }

    @Override
    public final int hashCode() {
        return this.wrapper.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.toString();
    }

}
