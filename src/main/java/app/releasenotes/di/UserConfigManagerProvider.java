/*
 * Adapts AppComponent.getUserConfigManager() to a typed Provider<UserConfigManagerImpl>, so no
 * cast is needed. Every get() queries the component again, and Dagger's precondition throws if it
 * returned null instead of passing null on.
 */
package app.releasenotes.di;

import javax.inject.Provider;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;

public final class UserConfigManagerProvider implements Provider<UserConfigManagerImpl> {

    public final AppComponent component;

    public UserConfigManagerProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final UserConfigManagerImpl get() {
        UserConfigManagerImpl userConfigManagerImpl = this.component.getUserConfigManager();
        dagger.internal.Preconditions.checkNotNullFromComponent(userConfigManagerImpl);
        return userConfigManagerImpl;
    }

}
