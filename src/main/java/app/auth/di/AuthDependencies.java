package app.auth.di;

import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;
import ru.renlero.id.jalsano.data.api.ActionApi;
import ru.renlero.id.jalsano.data.api.MtsApi;

/** What the sign-in module hands on to its session component: its dependencies and the API component's pieces. */
public interface AuthDependencies extends ProvidesRxUtils {
    ActionApi getActionApi();

    Moshi getMoshi();

    Retrofit getRetrofit();

    MtsApi getMtsApi();
}
