/*
 * Builds a UserDataController from a single UserDataDao provider, resolving the DAO only when get
 * is called and creating a new controller each time.
 */
package ru.renlero.tracker.performance;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.db.daos.UserDataDao;

public final class UserDataController_Factory implements Factory<UserDataController> {
  private final Provider<UserDataDao> userDataDaoProvider;

  public UserDataController_Factory(Provider<UserDataDao> userDataDaoProvider) {
    this.userDataDaoProvider = userDataDaoProvider;
  }

  @Override
  public UserDataController get() {
    return newInstance(userDataDaoProvider.get());
  }

  public static UserDataController_Factory create(Provider<UserDataDao> userDataDaoProvider) {
    return new UserDataController_Factory(userDataDaoProvider);
  }

  /**
   * Direct path for a caller that already has the DAO; it is passed straight to the constructor.
   */
  public static UserDataController newInstance(UserDataDao userDataDao) {
    return new UserDataController(userDataDao);
  }
}
