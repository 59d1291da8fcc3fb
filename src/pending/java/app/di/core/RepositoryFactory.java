package app.di.core;

import dagger.internal.Factory;

/**
 * Stateless: each get() returns a new Repository and never caches one.
 */
public final class RepositoryFactory implements Factory<Repository> {
    @Override
    public Repository get() {
        return new Repository();
    }

    public static final class InstanceHolder {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();
    }
}
