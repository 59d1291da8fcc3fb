/*
 * Supplies a UserDataDao by asking DbModule for it, with the database taken from the provider
 * given at construction. The factory keeps no cache, so each get() reads the database provider and
 * calls the module method again. Inside the component it therefore sits under a DoubleCheck
 * wrapper.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.db.TrackerDataBase;
import ru.renlero.tracker.db.daos.UserDataDao;

public final class DbModule_ProvideUserDataDaoFactory implements Factory<UserDataDao> {
    private final Provider<TrackerDataBase> dataBaseProvider;

    public DbModule_ProvideUserDataDaoFactory(Provider<TrackerDataBase> dataBaseProvider) {
        this.dataBaseProvider = dataBaseProvider;
    }

    @Override
    public UserDataDao get() {
        // The database is read from the provider on every call. Whether it is the same database
        // each time depends on that provider.
        return provideUserDataDao(dataBaseProvider.get());
    }

    public static DbModule_ProvideUserDataDaoFactory create(
            Provider<TrackerDataBase> dataBaseProvider) {
        return new DbModule_ProvideUserDataDaoFactory(dataBaseProvider);
    }

    /**
     * Static form, so the DAO can be built without a provider. The result is passed to Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static UserDataDao provideUserDataDao(TrackerDataBase dataBase) {
        UserDataDao dao = DbModule.provideUserDataDao(dataBase);
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
