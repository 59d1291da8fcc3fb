/*
 * Lists in one interface what the sign-in screens' modules can obtain: config, cookie and session
 * tools, network clients and APIs, biometry, app info, resources and the application. Several
 * types are offered under two getter names (AuthConfig, AppInfoRepository, BiometryRepository,
 * Resources), so each module can ask by the name it uses.
 */
package app.auth.di;

import android.app.Application;
import android.content.res.Resources;
import android.webkit.CookieManager;

import app.antibot.AntibotChallengeChecker;
import app.ixbeto.IxbeToService;
import app.jalsano.data.JalsaNoActions;
import appinfo.AppInfoRepository;
import auth.biometry.BiometryRepository;
import com.squareup.moshi.Moshi;
import config.AuthConfig;
import cookies.CookieSyncManager;
import galronex.auth.AuthCookieSync;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import provider.ProviderHolder;
import retrofit2.Retrofit;
import ru.renlero.id.jalsano.data.api.ActionApi;
import ru.renlero.id.jalsano.data.api.MtsApi;

/** The sign-in module's dependencies under the names its screens' modules read them by. */
public interface GalroNexDependencies {
    JalsaNoActions getSessionState();

    AuthConfig getGalroNexConfig();

    /**
     * Each listener takes a String; getAccountDataListener below gives a single function of the
     * same type.
     */
    List<Function1<String, Unit>> getAccountDataListeners();

    AuthCookieSync getStorage();

    CookieManager getCookieManager();

    AuthConfig getCookieConfig();

    BiometryRepository getBiometryRepository();

    CookieSyncManager getCookieSyncManager();

    AppInfoRepository getDeviceInfoRepository();

    AppInfoRepository getAppInfoRepository();

    Moshi getMoshi();

    IxbeToService getIxbeToService();

    Resources getAppResources();

    AntibotChallengeChecker getAntibotService();

    MtsApi getMtsApi();

    CookieJar getHttpComponent();

    BiometryRepository getAuthRouter();

    ActionApi getActionApi();

    Function1<String, Unit> getAccountDataListener();

    ProviderHolder getLocalization();

    Retrofit getRetrofit();

    Application getApplication();

    Resources getStringResources();

    /**
     * Builds a Retrofit whose OkHttp client the caller adjusts: modify receives the client builder
     * and returns the builder to use.
     */
    Retrofit createRetrofit(Function1<? super OkHttpClient.Builder, OkHttpClient.Builder> modify);
}
