package app.di6;

import androidx.work.y_2;

import com.google.gson.internal.i_2;

import me.a_2;

/**
 * Each get() delegates to workManager() on the component and caches nothing.
 */
public final class WorkManagerProvider implements a_2 {
    public final AppComponent appComponent;

    public WorkManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        y_2 result = this.appComponent.workManager();
        i_2.e(result);
        return result;
    }
}
