package app.di3;

import com.google.gson.internal.i_2;

import provider.Provider;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final AppComponent appComponent;

    public RetrofitProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = this.appComponent.retrofit();
        i_2.e(retrofit);
        return retrofit;
    }
}
