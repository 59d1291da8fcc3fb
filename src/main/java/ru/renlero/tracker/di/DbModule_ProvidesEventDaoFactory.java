/*
 * Supplies an EventDao: get() reads the database from its provider and hands it to
 * DbModule.providesEventDao. Every call repeats both steps, because the factory stores only the
 * provider and no result.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.db.TrackerDataBase;
import ru.renlero.tracker.db.daos.EventDao;

public final class DbModule_ProvidesEventDaoFactory implements Factory<EventDao> {
    private final Provider<TrackerDataBase> dataBaseProvider;

    public DbModule_ProvidesEventDaoFactory(Provider<TrackerDataBase> dataBaseProvider) {
        this.dataBaseProvider = dataBaseProvider;
    }

    @Override
    public EventDao get() {
        return providesEventDao(dataBaseProvider.get());
    }

    public static DbModule_ProvidesEventDaoFactory create(
            Provider<TrackerDataBase> dataBaseProvider) {
        return new DbModule_ProvidesEventDaoFactory(dataBaseProvider);
    }

    /**
     * Static form, usable without a provider. The DAO is passed to Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static EventDao providesEventDao(TrackerDataBase dataBase) {
        EventDao dao = DbModule.providesEventDao(dataBase);
        // A null DAO from the module ends here with a NullPointerException instead of reaching a
        // consumer.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
