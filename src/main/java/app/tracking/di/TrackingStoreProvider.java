/*
 * A Dagger factory that returns a new PvzTareBoxStateMapper on each get; the holder keeps one
 * shared factory.
 */
package app.tracking.di;

public final class TrackingStoreProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new PvzTareBoxStateMapper();
    }

    public static final class TrackingStoreHolder {

        public static final TrackingStoreProvider instance = new TrackingStoreProvider();
    }
}
