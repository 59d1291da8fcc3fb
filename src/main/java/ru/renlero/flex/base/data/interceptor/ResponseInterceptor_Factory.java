/*
 * Supplies ResponseInterceptor objects for Dagger from four providers: user info, an Android
 * Context, an UnknownErrorSender and user settings. The providers are stored at construction and
 * are only queried inside get(). That method fetches one value from each provider and passes them
 * by position to the interceptor's constructor. Nothing is cached, so each get() yields a distinct
 * interceptor.
 */
package ru.renlero.flex.base.data.interceptor;

import android.content.Context;

import app.settings.UserInfoProvider;
import app.settings.UserSettingsProvider;
import dagger.internal.Factory;

import reporting.UnknownErrorSender;

public final class ResponseInterceptor_Factory implements Factory<ResponseInterceptor> {
  private final javax.inject.Provider<UserInfoProvider> userGatewayProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<UnknownErrorSender> unknownErrorSenderProvider;

  private final javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider;

  /**
   * Keeps the providers unresolved, so a provider that fails will only surface when get() is
   * called.
   */
  public ResponseInterceptor_Factory(javax.inject.Provider<UserInfoProvider> userGatewayProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UnknownErrorSender> unknownErrorSenderProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.userGatewayProvider = userGatewayProvider;
    this.contextProvider = contextProvider;
    this.unknownErrorSenderProvider = unknownErrorSenderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ResponseInterceptor get() {
    // Each call fetches fresh values from all four providers and builds a new interceptor. The
    // argument order follows the constructor's parameter list.
    return newInstance(userGatewayProvider.get(), contextProvider.get(), unknownErrorSenderProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ResponseInterceptor_Factory create(javax.inject.Provider<UserInfoProvider> userGatewayProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UnknownErrorSender> unknownErrorSenderProvider,
      javax.inject.Provider<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new ResponseInterceptor_Factory(userGatewayProvider, contextProvider, unknownErrorSenderProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Builds the interceptor from values the caller already has, bypassing the providers entirely.
   */
  public static ResponseInterceptor newInstance(UserInfoProvider userGateway, Context context,
      UnknownErrorSender unknownErrorSender, UserSettingsProvider userPreferencesRepository) {
    return new ResponseInterceptor(userGateway, context, unknownErrorSender, userPreferencesRepository);
  }
}
