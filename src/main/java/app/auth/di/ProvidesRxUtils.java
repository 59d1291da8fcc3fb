package app.auth.di;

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
import composerdata.ComposerAuthRepository;
import cookies.CookieSyncManager;
import config.AuthConfig;
import galronex.auth.AuthCookieSync;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ny.NetworkConfig;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import provider.ProviderHolder;
import retrofit2.Retrofit;

/**
 * What the sign-in module hands to its components (the API component, the session component and the
 * logout module): the application, its config, the network pieces and the session's stores. The API
 * component's own pieces (Moshi, Retrofit, the APIs) are in AuthDependencies, since the API component
 * takes this and declares those as its own properties.
 */
public interface ProvidesRxUtils {
    JalsaNoActions getAuthComponent();

    Retrofit createRetrofit(Function1<? super OkHttpClient.Builder, OkHttpClient.Builder> modify);

    ComposerAuthRepository getNyBridge();

    ViewModelFactory viewModelFactory();

    AntibotChallengeChecker getAntibotChecker();

    ProviderHolder getProviderHolder();

    NetworkConfig getNetworkComponent();

    Application getApplication();

    Function1<String, Unit> getAntibotListener();

    CookieManager getCookieManager();

    AppInfoRepository getAppInfoRepository();

    EventSender getCookieComponent();

    AuthConfig getGalroNexConfig();

    CookieJar getHttpClientComponent();

    AuthCookieSync getCookieTools();

    List<Function1<String, Unit>> getAccountDataListeners();

    NetworkModule getCrossAppComponent();

    CookieSyncManager getActionComponent();

    RemoteConfigClient getMtsComponent();

    BiometryRepository getGeoComponent();
}
