/*
 * Dagger factory that returns a new ItemsHolder on every get, exposed through a holder-class
 * singleton.
 */
package app.di9;

public final class ItemsHolderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new ItemsHolder();
    }

    public static final class PlatformHolder {
        public static final ItemsHolderFactory INSTANCE = new ItemsHolderFactory();
    }
}
