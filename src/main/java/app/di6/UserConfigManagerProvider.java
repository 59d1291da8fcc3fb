/*
 * Supplies the UserConfigManagerImpl from AppComponent typed as the UserConfigManager interface,
 * so injection sites depend only on that interface. Each get() delegates to the component and
 * throws if it returns null.
 */
package app.di6;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;

public final class UserConfigManagerProvider implements Provider<ru.renlero.flex.base.data.config.UserConfigManager> {
    public final AppComponent appComponent;

    public UserConfigManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ru.renlero.flex.base.data.config.UserConfigManager get() {
        UserConfigManagerImpl result = this.appComponent.getUserConfigManager();
        Preconditions.checkNotNullFromComponent(result);
        return result;
    }
}
