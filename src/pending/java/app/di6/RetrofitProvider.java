package app.di6;

import com.google.gson.internal.i_2;

import me.a_2;

import retrofit2.Retrofit;

/**
 * Delegates every get() to retrofit() on the component, without caching.
 */
public final class RetrofitProvider implements a_2 {
    public final AppComponent appComponent;

    public RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        Retrofit result = this.appComponent.retrofit();
        i_2.e(result);
        return result;
    }
}
