package ru.renlero.flex.base.data.interceptor;

import android.content.Context;

import app.settings.UserInfoProvider;
import app.settings.UserSettingsProvider;
import hd.c_2;

import reporting.UnknownErrorSender;

/**
 * The four suppliers are stored as they are and only read inside get(). Each get() returns a new
 * ResponseInterceptor.
 */
public final class ResponseInterceptor_Factory implements c_2<ResponseInterceptor> {
  private final me.a_2<UserInfoProvider> userGatewayProvider;

  private final me.a_2<Context> contextProvider;

  private final me.a_2<UnknownErrorSender> unknownErrorSenderProvider;

  private final me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider;

  /**
   * Field names follow the constructor parameter names, not the types. userGatewayProvider
   * supplies a UserInfoProvider, and userPreferencesRepositoryProvider supplies a
   * UserSettingsProvider.
   */
  public ResponseInterceptor_Factory(me.a_2<UserInfoProvider> userGatewayProvider,
      me.a_2<Context> contextProvider,
      me.a_2<UnknownErrorSender> unknownErrorSenderProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
    this.userGatewayProvider = userGatewayProvider;
    this.contextProvider = contextProvider;
    this.unknownErrorSenderProvider = unknownErrorSenderProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public ResponseInterceptor get() {
    // Suppliers are read left to right on every call, so each interceptor holds whatever instances
    // they hand out at that moment.
    return newInstance(userGatewayProvider.get(), contextProvider.get(), unknownErrorSenderProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static ResponseInterceptor_Factory create(me.a_2<UserInfoProvider> userGatewayProvider,
      me.a_2<Context> contextProvider,
      me.a_2<UnknownErrorSender> unknownErrorSenderProvider,
      me.a_2<UserSettingsProvider> userPreferencesRepositoryProvider) {
    return new ResponseInterceptor_Factory(userGatewayProvider, contextProvider, unknownErrorSenderProvider, userPreferencesRepositoryProvider);
  }

  public static ResponseInterceptor newInstance(UserInfoProvider userGateway, Context context,
      UnknownErrorSender unknownErrorSender, UserSettingsProvider userPreferencesRepository) {
    return new ResponseInterceptor(userGateway, context, unknownErrorSender, userPreferencesRepository);
  }
}
