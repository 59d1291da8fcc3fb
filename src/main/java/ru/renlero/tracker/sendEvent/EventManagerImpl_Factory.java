/*
 * Builds EventManagerImpl objects from six providers: the event DAO, an EventMapper, tracker
 * settings, the user manager, the page container and a SendEventRepository. The constructor and
 * create only store the providers. Get resolves them in parameter order and passes the values to
 * newInstance, which returns a new manager on each call.
 */
package ru.renlero.tracker.sendEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.db.daos.EventDao;
import ru.renlero.tracker.user.TrackerUserManager;
import ru.renlero.tracker.utils.PageContainer;

public final class EventManagerImpl_Factory implements Factory<EventManagerImpl> {
  /**
   * The fields keep providers, not values, so no DAO, mapper or repository is built until a
   * manager is requested.
   */
  private final Provider<EventDao> eventDaoProvider;

  private final Provider<EventMapper> eventMapperProvider;

  private final Provider<TrackerSettings> settingsProvider;

  private final Provider<TrackerUserManager> userManagerProvider;

  private final Provider<PageContainer> pageContainerProvider;

  private final Provider<SendEventRepository> repositoryProvider;

  public EventManagerImpl_Factory(Provider<EventDao> eventDaoProvider,
      Provider<EventMapper> eventMapperProvider, Provider<TrackerSettings> settingsProvider,
      Provider<TrackerUserManager> userManagerProvider,
      Provider<PageContainer> pageContainerProvider,
      Provider<SendEventRepository> repositoryProvider) {
    this.eventDaoProvider = eventDaoProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.settingsProvider = settingsProvider;
    this.userManagerProvider = userManagerProvider;
    this.pageContainerProvider = pageContainerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventManagerImpl get() {
    // Each provider is called exactly once per manager; if one throws, the providers after it are
    // not called and no manager is returned.
    return newInstance(eventDaoProvider.get(), eventMapperProvider.get(), settingsProvider.get(), userManagerProvider.get(), pageContainerProvider.get(), repositoryProvider.get());
  }

  public static EventManagerImpl_Factory create(Provider<EventDao> eventDaoProvider,
      Provider<EventMapper> eventMapperProvider, Provider<TrackerSettings> settingsProvider,
      Provider<TrackerUserManager> userManagerProvider,
      Provider<PageContainer> pageContainerProvider,
      Provider<SendEventRepository> repositoryProvider) {
    return new EventManagerImpl_Factory(eventDaoProvider, eventMapperProvider, settingsProvider, userManagerProvider, pageContainerProvider, repositoryProvider);
  }

  /**
   * Direct construction from already resolved values, passed on in the same order that
   * EventManagerImpl's constructor declares them.
   */
  public static EventManagerImpl newInstance(EventDao eventDao, EventMapper eventMapper,
      TrackerSettings settings, TrackerUserManager userManager, PageContainer pageContainer,
      SendEventRepository repository) {
    return new EventManagerImpl(eventDao, eventMapper, settings, userManager, pageContainer, repository);
  }
}
