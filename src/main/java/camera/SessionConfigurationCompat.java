/*
 * Builds a capture-session configuration from OutputConfigurationCompat entries, an executor and a
 * state callback, choosing the implementation by SDK level. Below 28 the values are kept as given
 * in SessionConfigurationApi24. From 28 a platform SessionConfiguration is built, and the compat
 * outputs are rebuilt from the platform object's own list. Callers read everything through
 * SessionConfigurationImpl, and the outer equals and hashCode go to the chosen impl. Both paths
 * use session type 0, the platform's SESSION_REGULAR.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import app.core.StateCallbackWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigurationCompat {

    public final SessionConfigurationImpl impl;

    /**
     * Unwraps each entry through getOutputConfiguration() into the platform type, keeping order
     * and size. An entry whose impl returns null, as the Base2 root does, is added as null, and a
     * null list element throws NullPointerException.
     */
    public static ArrayList toPlatformList(List<OutputConfigurationCompat> outputConfigurationCompatList) {
        ArrayList list = new ArrayList(outputConfigurationCompatList.size());
        for (OutputConfigurationCompat outputConfigurationCompat : outputConfigurationCompatList) {
            list.add((OutputConfiguration) outputConfigurationCompat.impl.getOutputConfiguration());
        }
        return list;
    }

    /**
     * Plain value holder for SDK levels below 28. No platform session object exists, so
     * getSessionConfiguration() and getInputConfiguration() return null and setSessionParameters()
     * does nothing.
     */
    public static final class SessionConfigurationApi24 implements SessionConfigurationImpl {

        public final int sessionType;
        public final List<OutputConfigurationCompat> outputConfigurations;
        public final CameraCaptureSession.StateCallback stateCallback;
        public final Executor executor;

        public SessionConfigurationApi24(ArrayList<OutputConfigurationCompat> list, Executor executor, StateCallbackWrapper cameraCaptureSessionStateCallback) {
            this.sessionType = 0;
            // Copies the caller's list before making it read-only, so later changes to the
            // caller's list don't reach this configuration.
            this.outputConfigurations = Collections.unmodifiableList(new ArrayList(list));
            this.stateCallback = cameraCaptureSessionStateCallback;
            this.executor = executor;
        }

        @Override
        public final SessionInputConfiguration getInputConfiguration() {
            return null;
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.stateCallback;
        }

        @Override
        public final List<OutputConfigurationCompat> getOutputConfigurations() {
            return this.outputConfigurations;
        }

        @Override
        public final Object getSessionConfiguration() {
            return null;
        }

        @Override
        public final Executor getExecutor() {
            return this.executor;
        }

        @Override
        public final int getSessionType() {
            return this.sessionType;
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
        }

        /**
         * Compares session type and then outputs pairwise in order, checking size first so get(i)
         * stays in range. The executor and state callback are left out, so configurations that
         * differ only in those compare equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionConfigurationApi24)) {
                return false;
            }
            SessionConfigurationApi24 other = (SessionConfigurationApi24) obj;
            if (this.sessionType != other.sessionType) {
                return false;
            }
            if (this.outputConfigurations.size() != other.outputConfigurations.size()) {
                return false;
            }
            for (int i = 0; i < this.outputConfigurations.size(); i++) {
                if (!this.outputConfigurations.get(i).equals(other.outputConfigurations.get(i))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same three-step mix as the output holders: h = list hash ^ 31, h2 = 31h ^
            // 0, result = type ^ 31 * h2. An empty list (hash 1) with type 0 gives 30, 930 and
            // 28830.
            int hashCode = this.outputConfigurations.hashCode() ^ 31;
            int hashCode2 = ((hashCode << 5) - hashCode) ^ 0;
            return this.sessionType ^ ((hashCode2 << 5) - hashCode2);
        }

    }

    /**
     * Backed by a platform SessionConfiguration, which answers for the callback, executor, type
     * and session parameters. The compat output list is built from the platform's own output list.
     */
    public static final class SessionConfigurationApi28 implements SessionConfigurationImpl {

        public final SessionConfiguration configuration;

        public final List<OutputConfigurationCompat> outputConfigurations;

        public SessionConfigurationApi28(ArrayList<OutputConfigurationCompat> list, Executor executor, StateCallbackWrapper cameraCaptureSessionStateCallback) {
            SessionConfiguration sessionConfiguration;
            // Session type 0 and the unwrapped outputs go into the platform constructor, and the
            // state callback wrapper is passed directly as the platform callback.
            sessionConfiguration = new SessionConfiguration(0, SessionConfigurationCompat.toPlatformList(list), executor, cameraCaptureSessionStateCallback);
            this.configuration = sessionConfiguration;
            List<OutputConfiguration> configurations = sessionConfiguration.getOutputConfigurations();
            ArrayList arrayList = new ArrayList(configurations.size());
            for (OutputConfiguration outputConfiguration : configurations) {
                OutputConfigurationCompat outputConfigurationCompat;
                // A null platform entry stays null in the compat list instead of being wrapped.
                if (outputConfiguration == null) {
                    outputConfigurationCompat = null;
                } else {
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // The variant is chosen again by SDK level. When reached through the
                    // SessionConfigurationCompat constructor, only SDK 28 and up get here, so the
                    // Api28 branch wraps the platform object without a holder.
                    OutputConfigurationImplBase outputConfigurationImpl = sdkVersion >= 28 ? new OutputConfigurationImplApi28(outputConfiguration)
                            : sdkVersion >= 26 ? new OutputConfigurationImplApi26(new OutputConfigurationImplApi26.OutputConfigurationHolderApi26(outputConfiguration))
                            : new OutputConfigurationImplBase(new OutputConfigurationImplBase.OutputConfigurationHolder(outputConfiguration));
                    outputConfigurationCompat = new OutputConfigurationCompat(outputConfigurationImpl);
                }
                arrayList.add(outputConfigurationCompat);
            }
            this.outputConfigurations = Collections.unmodifiableList(arrayList);
        }

        @Override
        public final SessionInputConfiguration getInputConfiguration() {
            InputConfiguration inputConfiguration = this.configuration.getInputConfiguration();
            // Returns null when the platform object has no input configuration. Otherwise it wraps
            // it, using the API 31 wrapper from SDK 31 and the plain wrapper below that.
            return inputConfiguration == null ? null
                    : Build.VERSION.SDK_INT >= 31 ? new SessionInputConfiguration(new SessionInputConfiguration.InputConfigurationApi31(inputConfiguration))
                    : new SessionInputConfiguration(new SessionInputConfiguration.InputConfigurationImpl(inputConfiguration));
        }

        @Override
        public final CameraCaptureSession.StateCallback getStateCallback() {
            return this.configuration.getStateCallback();
        }

        @Override
        public final List<OutputConfigurationCompat> getOutputConfigurations() {
            return this.outputConfigurations;
        }

        @Override
        public final Object getSessionConfiguration() {
            return this.configuration;
        }

        @Override
        public final Executor getExecutor() {
            return this.configuration.getExecutor();
        }

        @Override
        public final int getSessionType() {
            return this.configuration.getSessionType();
        }

        @Override
        public final void setSessionParameters(CaptureRequest captureRequest) {
            this.configuration.setSessionParameters(captureRequest);
        }

        /**
         * Delegates to the platform object's equals, so the rebuilt compat output list is not
         * compared separately.
         */
        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof SessionConfigurationApi28)) {
                return false;
            }
            SessionConfiguration sessionConfiguration = ((SessionConfigurationApi28) obj).configuration;
            return Objects.equals(this.configuration, sessionConfiguration);
        }

        @Override
        public final int hashCode() {
            return this.configuration.hashCode();
        }

    }

    public interface SessionConfigurationImpl {

        SessionInputConfiguration getInputConfiguration();

        CameraCaptureSession.StateCallback getStateCallback();

        List<OutputConfigurationCompat> getOutputConfigurations();

        Object getSessionConfiguration();

        Executor getExecutor();

        int getSessionType();

        void setSessionParameters(CaptureRequest captureRequest);
    }

    /**
     * SDK 27 and below get the value-holding Api24 variant; SDK 28 and later get the
     * platform-backed one.
     */
    public SessionConfigurationCompat(ArrayList<OutputConfigurationCompat> list, Executor executor, StateCallbackWrapper cameraCaptureSessionStateCallbackWrapper) {
        SessionConfigurationImpl sessionConfigurationImpl;
        if (Build.VERSION.SDK_INT < 28) {
            sessionConfigurationImpl = new SessionConfigurationApi24(list, executor, cameraCaptureSessionStateCallbackWrapper);
        } else {
            sessionConfigurationImpl = new SessionConfigurationApi28(list, executor, cameraCaptureSessionStateCallbackWrapper);
        }
        this.impl = sessionConfigurationImpl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionConfigurationCompat)) {
            return false;
        }
        SessionConfigurationImpl sessionConfigurationImpl = ((SessionConfigurationCompat) obj).impl;
        return this.impl.equals(sessionConfigurationImpl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

}
