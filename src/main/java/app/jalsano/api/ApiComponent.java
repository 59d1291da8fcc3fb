package app.jalsano.api;

import app.antibot.AntibotChallengeChecker;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

import ru.renlero.id.jalsano.data.api.ActionApi;
import ru.renlero.id.jalsano.data.api.MtsApi;

/**
 * An interface that provides access to API-communicating components:
 * Moshi instance, Retrofit instances and APIs.
 */
public interface ApiComponent {
    @NotNull
    Moshi getMoshi();

    @NotNull
    AntibotChallengeChecker getSessionStore();

    /**
     * addConfigurations receives an OkHttpClient.Builder and must return a non-null builder.
     */
    @NotNull
    Retrofit createRetrofit(@NotNull Function1<? super OkHttpClient.Builder, OkHttpClient.Builder> addConfigurations);

    @NotNull
    Retrofit getRetrofit();

    @NotNull
    MtsApi getMtsApi();

    @NotNull
    ActionApi getActionApi();
}
