/*
 * Supplies a UserDao: get() takes the current database from its provider and passes it to
 * DbModule.providesUserDao. The factory caches nothing, so repeated calls repeat both the lookup
 * and the module call.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.db.TrackerDataBase;
import ru.renlero.tracker.db.daos.UserDao;

public final class DbModule_ProvidesUserDaoFactory implements Factory<UserDao> {
    private final Provider<TrackerDataBase> dataBaseProvider;

    public DbModule_ProvidesUserDaoFactory(Provider<TrackerDataBase> dataBaseProvider) {
        this.dataBaseProvider = dataBaseProvider;
    }

    @Override
    public UserDao get() {
        return providesUserDao(dataBaseProvider.get());
    }

    public static DbModule_ProvidesUserDaoFactory create(
            Provider<TrackerDataBase> dataBaseProvider) {
        return new DbModule_ProvidesUserDaoFactory(dataBaseProvider);
    }

    /**
     * Static form, usable without a provider. The DAO is passed to Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static UserDao providesUserDao(TrackerDataBase dataBase) {
        UserDao dao = DbModule.providesUserDao(dataBase);
        // checkNotNullFromProvides turns a null result into an immediate NullPointerException.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
