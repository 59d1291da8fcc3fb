/*
 * Declares what a sign-in flow's component hands its pages. Every member but one is a no-argument
 * getter that returns one object. createRetrofit is the only member that takes an argument: a
 * function applied to an OkHttpClient.Builder before the Retrofit is built. The interface holds no
 * state, and implementations choose which objects they return.
 */
package auth.di2;

import android.app.Application;
import android.webkit.CookieManager;
import app.antibot.AntibotChallengeChecker;
import app.auth.EventSender;
import app.ixbeto.RemoteConfigClient;
import app.jalsano.data.JalsaNoActions;
import app.jalsano.tracking.ViewModelFactory;
import app.network.NetworkModule;
import appinfo.AppInfoRepository;
import auth.biometry.BiometryRepository;
import authflow.AuthFlowInteractor;
import com.squareup.moshi.Moshi;
import config.AuthConfig;
import cookies.CookieSyncManager;
import galronex.auth.AuthCookieSync;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ny.NetworkConfig;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import provider.ProviderHolder;
import retrofit2.Retrofit;
import ru.renlero.id.jalsano.data.api.ActionApi;
import ru.renlero.id.jalsano.data.api.MtsApi;
import screen.ScreenStateHolderContract;

/** What one sign-in flow's component hands its pages: the sign-in module's pieces and the flow's own. */
public interface AuthDependencies {
    /**
     * Has the same return type as getStorage, and the interface does not say whether the two
     * return the same object.
     */
    JalsaNoActions getSettings();

    ViewModelFactory getRouter();

    AntibotChallengeChecker getAnalytics();

    ProviderHolder getTokenStorage();

    NetworkConfig getNetworkConfig();

    Application getApplication();

    /**
     * A callback that takes a String; getInterceptors returns a list of callbacks of this same
     * type.
     */
    Function1<String, Unit> getLogoutHandler();

    ActionApi getActionApi();

    Moshi getMoshi();

    ScreenStateHolderContract getCoroutineScope();

    CookieManager getCookieManager();

    AppInfoRepository getAuthConfig();

    JalsaNoActions getStorage();

    EventSender getRepository();

    AuthConfig getSessionManager();

    AuthFlowInteractor getResultHandler();

    CookieJar getResourceResolver();

    NetworkModule getCipher();

    List<Function1<String, Unit>> getInterceptors();

    AuthCookieSync getPreferences();

    /**
     * modify receives a builder and returns the builder to use, so it may change that builder in
     * place or hand back another.
     */
    Retrofit createRetrofit(Function1<? super OkHttpClient.Builder, OkHttpClient.Builder> modify);

    CookieSyncManager getSmsRetriever();

    Retrofit getRetrofit();

    RemoteConfigClient getDeviceInfo();

    MtsApi getMtsApi();

    BiometryRepository getNavigationProvider();
}
