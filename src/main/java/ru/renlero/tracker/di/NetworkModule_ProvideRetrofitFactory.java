/*
 * Builds the Retrofit instance by taking six dependencies from their providers and handing them,
 * with the module, to NetworkModule.provideRetrofit. The constructor and create() only store
 * providers, and nothing is resolved until get(). Each get() asks every provider for a value and
 * keeps no copy of the result. The static provideRetrofit is the single place where the module is
 * invoked and its result is checked for null.
 */
package ru.renlero.tracker.di;

import okhttp3.CookieJar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import ru.renlero.tracker.attributes.TrackerSettings;
import ru.renlero.tracker.network.log.CurlLoggerInterceptor;
import ru.renlero.tracker.user.TrackerUserManager;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final javax.inject.Provider<HttpLoggingInterceptor> loggerProvider;

  private final javax.inject.Provider<CurlLoggerInterceptor> curlLoggerProvider;

  private final javax.inject.Provider<CookieJar> cookieJarProvider;

  private final javax.inject.Provider<TrackerSettings> settingsProvider;

  private final javax.inject.Provider<TrackerUserManager> userManagerProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      javax.inject.Provider<HttpLoggingInterceptor> loggerProvider, javax.inject.Provider<CurlLoggerInterceptor> curlLoggerProvider,
      javax.inject.Provider<CookieJar> cookieJarProvider, javax.inject.Provider<TrackerSettings> settingsProvider,
      javax.inject.Provider<TrackerUserManager> userManagerProvider) {
    this.module = module;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.curlLoggerProvider = curlLoggerProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.settingsProvider = settingsProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the providers are read in parameter order. Any
    // work done while building the cookie jar therefore happens after both logging interceptors
    // are built and before settings and the user manager are.
    return provideRetrofit(module, moshiConverterFactoryProvider.get(), loggerProvider.get(), curlLoggerProvider.get(), cookieJarProvider.get(), settingsProvider.get(), userManagerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      javax.inject.Provider<HttpLoggingInterceptor> loggerProvider, javax.inject.Provider<CurlLoggerInterceptor> curlLoggerProvider,
      javax.inject.Provider<CookieJar> cookieJarProvider, javax.inject.Provider<TrackerSettings> settingsProvider,
      javax.inject.Provider<TrackerUserManager> userManagerProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, moshiConverterFactoryProvider, loggerProvider, curlLoggerProvider, cookieJarProvider, settingsProvider, userManagerProvider);
  }

  /**
   * Can be called directly with ready-made arguments, bypassing the providers. get() routes
   * through it, so both paths share the same null check.
   */
  public static Retrofit provideRetrofit(NetworkModule instance,
      MoshiConverterFactory moshiConverterFactory, HttpLoggingInterceptor logger,
      CurlLoggerInterceptor curlLoggingInterceptor, CookieJar cookieJar,
      TrackerSettings settings, TrackerUserManager userManager) {
    Retrofit retrofit = instance.provideRetrofit(moshiConverterFactory, logger, curlLoggingInterceptor, cookieJar, settings, userManager);
    // Rejects a null from the module with NullPointerException rather than handing null to
    // whatever injects Retrofit.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
