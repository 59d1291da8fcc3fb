/*
 * Exposes the component's AppSystemSharedPreferences as a javax.inject Provider, calling
 * AppComponent.getSharedPreferences() anew on every get(); whether that returns one shared
 * instance depends on the component.
 */
package app.releasenotes.di;

import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences;

import javax.inject.Provider;

public final class PreferencesProvider implements Provider<AppSystemSharedPreferences> {

    public final AppComponent component;

    public PreferencesProvider(AppComponent appComponent) {
        super();
        this.component = appComponent;
    }

    @Override
    public final AppSystemSharedPreferences get() {
        AppSystemSharedPreferences appSystemSharedPreferences = this.component.getSharedPreferences();
        // Throws if the component returned null, so callers never receive null here.
        dagger.internal.Preconditions.checkNotNullFromComponent(appSystemSharedPreferences);
        return appSystemSharedPreferences;
    }

}
