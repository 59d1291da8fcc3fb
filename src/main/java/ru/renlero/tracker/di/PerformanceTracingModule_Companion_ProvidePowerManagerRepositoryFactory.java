/*
 * Picks the PowerManagerRepository by passing three deferred repositories, Xiaomi, Huawei and
 * default, to PerformanceTracingModule.Companion.providePowerManagerRepository. The companion
 * method makes the selection; this class only supplies the candidates and rejects a null return.
 * Every candidate arrives as a Lazy, so only repositories whose get() the method calls are
 * constructed, and the dependencies of the others are not touched. Nothing is cached here: each
 * get() builds new Lazy wrappers and calls the companion method again.
 */
package ru.renlero.tracker.di;

import dagger.internal.Preconditions;

import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.HuaweiPowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository;
import ru.renlero.tracker.performance.powermanager.XiaomiPowerManagerRepository;

public final class PerformanceTracingModule_Companion_ProvidePowerManagerRepositoryFactory implements Factory<PowerManagerRepository> {
  private final javax.inject.Provider<XiaomiPowerManagerRepository> xiaomiPowerManagerRepositoryProvider;

  private final javax.inject.Provider<HuaweiPowerManagerRepository> huaweiPowerManagerRepositoryProvider;

  private final javax.inject.Provider<DefaultPowerManagerRepository> defaultPowerManagerRepositoryProvider;

  public PerformanceTracingModule_Companion_ProvidePowerManagerRepositoryFactory(
      javax.inject.Provider<XiaomiPowerManagerRepository> xiaomiPowerManagerRepositoryProvider,
      javax.inject.Provider<HuaweiPowerManagerRepository> huaweiPowerManagerRepositoryProvider,
      javax.inject.Provider<DefaultPowerManagerRepository> defaultPowerManagerRepositoryProvider) {
    this.xiaomiPowerManagerRepositoryProvider = xiaomiPowerManagerRepositoryProvider;
    this.huaweiPowerManagerRepositoryProvider = huaweiPowerManagerRepositoryProvider;
    this.defaultPowerManagerRepositoryProvider = defaultPowerManagerRepositoryProvider;
  }

  @Override
  public PowerManagerRepository get() {
    // DoubleCheck.lazy memoises within one Lazy. If the companion method calls get() twice on the
    // same wrapper, it receives one repository, but a second get() on this factory starts over.
    return providePowerManagerRepository(DoubleCheck.lazy(xiaomiPowerManagerRepositoryProvider), DoubleCheck.lazy(huaweiPowerManagerRepositoryProvider), DoubleCheck.lazy(defaultPowerManagerRepositoryProvider));
  }

  public static PerformanceTracingModule_Companion_ProvidePowerManagerRepositoryFactory create(
      javax.inject.Provider<XiaomiPowerManagerRepository> xiaomiPowerManagerRepositoryProvider,
      javax.inject.Provider<HuaweiPowerManagerRepository> huaweiPowerManagerRepositoryProvider,
      javax.inject.Provider<DefaultPowerManagerRepository> defaultPowerManagerRepositoryProvider) {
    return new PerformanceTracingModule_Companion_ProvidePowerManagerRepositoryFactory(xiaomiPowerManagerRepositoryProvider, huaweiPowerManagerRepositoryProvider, defaultPowerManagerRepositoryProvider);
  }

  /**
   * Arguments go in the order Xiaomi, Huawei, default, matching the companion method. This method
   * can also be called directly with Lazy values built elsewhere.
   */
  public static PowerManagerRepository providePowerManagerRepository(
      Lazy<XiaomiPowerManagerRepository> xiaomiPowerManagerRepository,
      Lazy<HuaweiPowerManagerRepository> huaweiPowerManagerRepository,
      Lazy<DefaultPowerManagerRepository> defaultPowerManagerRepository) {
    PowerManagerRepository repository = PerformanceTracingModule.Companion.providePowerManagerRepository(xiaomiPowerManagerRepository, huaweiPowerManagerRepository, defaultPowerManagerRepository);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
