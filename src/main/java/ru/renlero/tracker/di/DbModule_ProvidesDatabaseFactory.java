/*
 * Supplies the TrackerDataBase: get() reads the Context from its provider and passes it to
 * DbModule.providesDatabase. The factory has no cache, so every get() asks the module for a
 * database again.
 */
package ru.renlero.tracker.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.db.TrackerDataBase;

public final class DbModule_ProvidesDatabaseFactory implements Factory<TrackerDataBase> {
    private final Provider<Context> contextProvider;

    public DbModule_ProvidesDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public TrackerDataBase get() {
        return providesDatabase(contextProvider.get());
    }

    public static DbModule_ProvidesDatabaseFactory create(
            Provider<Context> contextProvider) {
        return new DbModule_ProvidesDatabaseFactory(contextProvider);
    }

    /**
     * Static form, usable without a provider. The database is passed to Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static TrackerDataBase providesDatabase(Context context) {
        TrackerDataBase dataBase = DbModule.providesDatabase(context);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so
        // neither get() nor this method ever yields null.
        Preconditions.checkNotNullFromProvides(dataBase);
        return dataBase;
    }
}
