/*
 * Dagger factory that assembles a CustomPropertyTrackerImpl from three providers: tracker user
 * manager, user data controller and authorize repository. No dependency is fetched until get(),
 * which pulls one value from each provider and constructs a new tracker every time; create and the
 * constructor are interchangeable ways to build the factory.
 */
package ru.renlero.tracker.attributes;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.performance.UserDataController;
import ru.renlero.tracker.user.AuthorizeRepository;
import ru.renlero.tracker.user.TrackerUserManager;

public final class CustomPropertyTrackerImpl_Factory implements Factory<CustomPropertyTrackerImpl> {
  private final Provider<UserDataController> userDataControllerProvider;
  
  private final Provider<TrackerUserManager> trackerUserManagerProvider;
  
  private final Provider<AuthorizeRepository> repositoryProvider;
  
  /**
   * Parameter order is trackerUserManager, userDataController, repository, which differs from the
   * field declaration order; callers must pass providers in this parameter order.
   */
  public CustomPropertyTrackerImpl_Factory(Provider<TrackerUserManager> trackerUserManagerProvider, Provider<UserDataController> userDataControllerProvider, Provider<AuthorizeRepository> repositoryProvider) {
    this.trackerUserManagerProvider = trackerUserManagerProvider;
    this.userDataControllerProvider = userDataControllerProvider;
    this.repositoryProvider = repositoryProvider;
  }
  
  public static CustomPropertyTrackerImpl_Factory create(Provider<TrackerUserManager> trackerUserManagerProvider, Provider<UserDataController> userDataControllerProvider, Provider<AuthorizeRepository> repositoryProvider) {
    return new CustomPropertyTrackerImpl_Factory(trackerUserManagerProvider, userDataControllerProvider, repositoryProvider);
  }
  
  public static CustomPropertyTrackerImpl newInstance(TrackerUserManager trackerUserManager, UserDataController userDataController, AuthorizeRepository repository) {
    return new CustomPropertyTrackerImpl(trackerUserManager, userDataController, repository);
  }
  
  @Override
  public CustomPropertyTrackerImpl get() {
    // Argument order must match newInstance, which forwards them in the same order to the
    // CustomPropertyTrackerImpl constructor.
    return newInstance(this.trackerUserManagerProvider.get(), this.userDataControllerProvider.get(), this.repositoryProvider.get());
  }
}
