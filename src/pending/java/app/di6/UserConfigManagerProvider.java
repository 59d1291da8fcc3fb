package app.di6;

import com.google.gson.internal.i_2;

import me.a_2;

import ru.renlero.flex.base.data.config.UserConfigManagerImpl;

/**
 * Each get() returns getUserConfigManager() from the component, looked up again each time.
 */
public final class UserConfigManagerProvider implements a_2 {
    public final AppComponent appComponent;

    public UserConfigManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        UserConfigManagerImpl result = this.appComponent.getUserConfigManager();
        i_2.e(result);
        return result;
    }
}
