package preview;

import app.di.factory2.MoneyUtil;
import app.settings.UserSettingsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the PreviewItemMapper that the reasons repository takes from the money formatter and the user settings;
 * each get() builds a new one.
 */
public final class ReasonSetRepository implements Factory<PreviewItemMapper> {
    private final Provider moneyUtilProvider;
    private final Provider userPreferencesRepositoryProvider;

    public ReasonSetRepository(Provider moneyUtilProvider, Provider userPreferencesRepositoryProvider) {
        this.moneyUtilProvider = moneyUtilProvider;
        this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    }

    @Override
    public PreviewItemMapper get() {
        return new PreviewItemMapper((MoneyUtil) moneyUtilProvider.get(), (UserSettingsProvider) userPreferencesRepositoryProvider.get());
    }
}
