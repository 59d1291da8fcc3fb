package app.di2;

import com.google.gson.internal.i_2;

import retrofit2.Retrofit;

public final class RetrofitProvider implements app.inject.Provider<Retrofit> {

    public final AppComponent component;

    public RetrofitProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = this.component.retrofit();
        i_2.e(retrofit);
        return retrofit;
    }
}
