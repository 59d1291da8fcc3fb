package app.provider;

/**
 * Provides new {@link Config} instances.
 */
public final class ConfigProvider implements dagger.internal.Factory {

    /** Holds the shared provider instance. */
    public static final class Holder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }

    @Override
    public final Object get() {
        // The provider is shared, but each get() returns a new Config.
        return new Config();
    }
}
