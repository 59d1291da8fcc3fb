/*
 * Dagger factory that returns a new PostingStateMapper on each get, shared via a holder-class
 * singleton.
 */
package app.di9;

public final class UserInfoProviderFactory implements dagger.internal.Factory {

    @Override
    public Object get() {
        return new PostingStateMapper();
    }

    public static final class UserInfoHolder {
        public static final UserInfoProviderFactory INSTANCE = new UserInfoProviderFactory();
    }
}
