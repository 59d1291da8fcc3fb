package app.provider;

/**
 * Provides new {@link LazyFactory} instances.
 */
public final class LazyFactoryProvider implements dagger.internal.Factory {

    /** Holds the shared provider instance. */
    public static final class Holder {
        public static final LazyFactoryProvider INSTANCE = new LazyFactoryProvider();
    }

    @Override
    public final Object get() {
        // The provider instance is shared through Holder, but every get() returns a new
        // LazyFactory.
        return new LazyFactory();
    }
}
