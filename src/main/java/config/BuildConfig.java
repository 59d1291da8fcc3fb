package config;

/**
 * The app's build constants, as the Android build would generate them for a debug build.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ru.renlero.flex";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean ENABLE_DEBUG_LOGS = true;
    public static final boolean ENABLE_CHECK_VERSION = false;
    public static final boolean USE_DEBUG_REPORT_CHANNEL = true;

    private BuildConfig() {
    }
}
