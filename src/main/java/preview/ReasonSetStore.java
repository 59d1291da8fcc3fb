package preview;

import app.di.factory2.MoneyUtil;
import app.settings.UserSettingsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the PreviewSettings that the reasons repository takes from the money formatter and the user settings;
 * each get() builds a new one.
 */
public final class ReasonSetStore implements Factory<PreviewSettings> {
    private final Provider moneyUtilProvider;
    private final Provider userPreferencesRepositoryProvider;

    public ReasonSetStore(Provider moneyUtilProvider, Provider userPreferencesRepositoryProvider) {
        this.moneyUtilProvider = moneyUtilProvider;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    }

    @Override
    public PreviewSettings get() {
        return new PreviewSettings((MoneyUtil) moneyUtilProvider.get(), (UserSettingsProvider) userPreferencesRepositoryProvider.get());
    }
}
