/*
 * Builds SkipPerfTracesInLowPowerModeInteractor objects around a PowerManagerRepository provider.
 * The provider is typed as PowerManagerRepository, so which concrete repository the interactor
 * receives depends on how that provider is bound, not on this factory. Each get resolves the
 * provider and constructs a new interactor.
 */
package ru.renlero.tracker.performance.powermanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipPerfTracesInLowPowerModeInteractor_Factory implements Factory<SkipPerfTracesInLowPowerModeInteractor> {
  private final Provider<PowerManagerRepository> powerManagerRepositoryProvider;

  public SkipPerfTracesInLowPowerModeInteractor_Factory(
      Provider<PowerManagerRepository> powerManagerRepositoryProvider) {
    this.powerManagerRepositoryProvider = powerManagerRepositoryProvider;
  }

  @Override
  public SkipPerfTracesInLowPowerModeInteractor get() {
    // The repository is resolved at this moment, so each interactor gets whatever the provider
    // returns for that call.
    return newInstance(powerManagerRepositoryProvider.get());
  }

  public static SkipPerfTracesInLowPowerModeInteractor_Factory create(
      Provider<PowerManagerRepository> powerManagerRepositoryProvider) {
    return new SkipPerfTracesInLowPowerModeInteractor_Factory(powerManagerRepositoryProvider);
  }

  public static SkipPerfTracesInLowPowerModeInteractor newInstance(
      PowerManagerRepository powerManagerRepository) {
    return new SkipPerfTracesInLowPowerModeInteractor(powerManagerRepository);
  }
}
