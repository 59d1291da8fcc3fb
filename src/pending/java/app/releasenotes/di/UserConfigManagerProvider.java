package app.releasenotes.di;

import provider.Provider;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;

public final class UserConfigManagerProvider implements Provider {

    public final AppComponent component;

    public UserConfigManagerProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        UserConfigManagerImpl userConfigManagerImpl = this.component.getUserConfigManager();
        dagger.internal.Preconditions.checkNotNullFromComponent(userConfigManagerImpl);
        return userConfigManagerImpl;
    }

}
