package ozon.auth.composer;

import android.content.SharedPreferences;
import appinfo.AppInfoRepository;
import retrofit2.Retrofit;

/** What the settings component takes from the session component. */
public interface IdDiModule {
    SharedPreferences getLocalStorage();

    AppInfoRepository getHttpSettings();

    Retrofit getRetrofit();
}
