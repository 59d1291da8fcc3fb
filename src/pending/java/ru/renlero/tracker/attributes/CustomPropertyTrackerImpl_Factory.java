package ru.renlero.tracker.attributes;

import hd.c_2;

import me.a_2;

import ru.renlero.tracker.performance.UserDataController;
import ru.renlero.tracker.user.AuthorizeRepository;
import ru.renlero.tracker.user.TrackerUserManager;

public final class CustomPropertyTrackerImpl_Factory implements c_2<CustomPropertyTrackerImpl> {
  private final a_2<UserDataController> userDataControllerProvider;
  
  private final a_2<TrackerUserManager> trackerUserManagerProvider;
  
  private final a_2<AuthorizeRepository> repositoryProvider;
  
  /**
   * Parameters run user manager, data controller, repository, unlike the field order; create and
   * newInstance follow that same order.
   */
  public CustomPropertyTrackerImpl_Factory(a_2<TrackerUserManager> trackerUserManagerProvider, a_2<UserDataController> userDataControllerProvider, a_2<AuthorizeRepository> repositoryProvider) {
    this.trackerUserManagerProvider = trackerUserManagerProvider;
    this.userDataControllerProvider = userDataControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  public static CustomPropertyTrackerImpl_Factory create(a_2<TrackerUserManager> trackerUserManagerProvider, a_2<UserDataController> userDataControllerProvider, a_2<AuthorizeRepository> repositoryProvider) {
    return new CustomPropertyTrackerImpl_Factory(trackerUserManagerProvider, userDataControllerProvider, repositoryProvider);
  }
  
  public static CustomPropertyTrackerImpl newInstance(TrackerUserManager trackerUserManager, UserDataController userDataController, AuthorizeRepository repository) {
    return new CustomPropertyTrackerImpl(trackerUserManager, userDataController, repository);
  }
  
  /**
   * Every call resolves all three providers and builds a fresh instance, so separate calls never
   * share one.
   */
  @Override
  public CustomPropertyTrackerImpl get() {
    return newInstance(this.trackerUserManagerProvider.get(), this.userDataControllerProvider.get(), this.repositoryProvider.get());
  }
}
