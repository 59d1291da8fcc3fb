package app.tracking.di;

import retrofit2.Retrofit;

import ru.renlero.flex.tracking.location.data.TrackingApi;

public final class TrackingApiProvider implements hd.c_2 {

    public final int kind;
    public final me.a_2 retrofitProvider;

    public TrackingApiProvider(me.a_2 retrofitProvider, int kind) {
        this.kind = kind;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        me.a_2 provider = this.retrofitProvider;
        switch (kind) {
            case 0: {
                PvzTareBoxStateMapper localDataSource = (PvzTareBoxStateMapper)provider.get();
                return new PvzTareBoxMapper(localDataSource);
            }
            default: {
                Retrofit retrofit = (Retrofit)provider.get();
                TrackingApi api = (TrackingApi) b0.a0_2.b(retrofit, "retrofit", TrackingApi.class, "retrofit.create(TrackingApi::class.java)");
                com.google.gson.internal.i_2.f(api);
                return api;
            }
        }
    }
}
