package app.releasenotes.di;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;

import provider.Provider;

public final class PreferencesProvider implements Provider {

    public final AppComponent component;

    public PreferencesProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppSystemSharedPreferences appSystemSharedPreferences = this.component.getSharedPreferences();
        dagger.internal.Preconditions.checkNotNullFromComponent(appSystemSharedPreferences);
        return appSystemSharedPreferences;
    }

}
