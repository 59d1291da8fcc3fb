/*
 * A Dagger factory that returns a new PvzPostingStateMapper on each get; the holder keeps one
 * shared factory.
 */
package app.tracking.di;

public final class LocalDataProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new PvzPostingStateMapper();
    }

    public static final class LocalDataHolder {

        public static final LocalDataProvider instance = new LocalDataProvider();
    }
}
