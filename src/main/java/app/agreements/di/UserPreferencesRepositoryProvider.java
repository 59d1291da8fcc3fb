/*
 * Exposes the component's user settings as a typed Provider of UserSettingsProvider, calling
 * userPreferencesRepository() again on each get() and throwing if it returns null.
 */
package app.agreements.di;

import javax.inject.Provider;

import app.settings.UserSettingsProvider;

public final class UserPreferencesRepositoryProvider implements Provider<UserSettingsProvider> {

    public final AppComponent component;

    public UserPreferencesRepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final UserSettingsProvider get() {
        UserSettingsProvider object = this.component.userPreferencesRepository();
        dagger.internal.Preconditions.checkNotNullFromComponent(object);
        return object;
    }
}
