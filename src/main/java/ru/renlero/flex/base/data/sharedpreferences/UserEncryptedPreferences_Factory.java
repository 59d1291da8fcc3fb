/*
 * Produces UserEncryptedPreferences for Dagger from a stored Context provider. get() resolves the
 * context and calls newInstance, so every call constructs a new object.
 */
package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import javax.inject.Provider;

public final class UserEncryptedPreferences_Factory implements dagger.internal.Factory<UserEncryptedPreferences> {
  private final Provider<Context> contextProvider;

  public UserEncryptedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEncryptedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UserEncryptedPreferences_Factory create(Provider<Context> contextProvider) {
    return new UserEncryptedPreferences_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider. The given context goes straight to the constructor.
   */
  public static UserEncryptedPreferences newInstance(Context context) {
    return new UserEncryptedPreferences(context);
  }
}
