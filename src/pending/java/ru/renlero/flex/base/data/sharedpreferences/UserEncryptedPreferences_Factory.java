package ru.renlero.flex.base.data.sharedpreferences;

import android.content.Context;

import me.a_2;

/**
 * Builds UserEncryptedPreferences from a context. Nothing is cached, so every get() makes a new
 * store object.
 */
public final class UserEncryptedPreferences_Factory implements hd.c_2<UserEncryptedPreferences> {
  private final a_2<Context> contextProvider;

  public UserEncryptedPreferences_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEncryptedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static UserEncryptedPreferences_Factory create(a_2<Context> contextProvider) {
    return new UserEncryptedPreferences_Factory(contextProvider);
  }

  public static UserEncryptedPreferences newInstance(Context context) {
    return new UserEncryptedPreferences(context);
  }
}
