package app.di6;

import app.db.tasks.TrackingPointDao;

import com.google.gson.internal.i_2;

import me.a_2;

/**
 * get() returns the TrackingPointDao that the component's apiService() gives, fetched on every
 * call.
 */
public final class ApiServiceProvider implements a_2 {
    public final AppComponent appComponent;

    public ApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        TrackingPointDao result = this.appComponent.apiService();
        i_2.e(result);
        return result;
    }
}
