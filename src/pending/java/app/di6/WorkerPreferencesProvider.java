package app.di6;

import com.google.gson.internal.i_2;

import me.a_2;

import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences;

/**
 * Each get() asks the component for workerPreferences() again; the provider keeps no reference.
 */
public final class WorkerPreferencesProvider implements a_2 {
    public final AppComponent appComponent;

    public WorkerPreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        WorkerPreferences result = this.appComponent.workerPreferences();
        i_2.e(result);
        return result;
    }
}
