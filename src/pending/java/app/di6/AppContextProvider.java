package app.di6;

import android.content.Context;

import com.google.gson.internal.i_2;

import me.a_2;

/**
 * Looks up appContext() from the component on each get(), with no caching of its own.
 */
public final class AppContextProvider implements a_2 {
    public final AppComponent appComponent;

    public AppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        Context result = this.appComponent.appContext();
        i_2.e(result);
        return result;
    }
}
