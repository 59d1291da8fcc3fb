package app.di6;

import com.google.gson.internal.i_2;

import me.a_2;

import time.ClockService;

/**
 * get() returns the ClockService that session() gives, fetched on every call.
 */
public final class LocalStorageProvider implements a_2 {
    public final AppComponent appComponent;

    public LocalStorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        ClockService result = this.appComponent.session();
        i_2.e(result);
        return result;
    }
}
