package app.settings;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.base.domain.model.user.CarInfo;
import ru.renlero.flex.base.domain.model.user.Config;
import ru.renlero.flex.base.domain.model.user.Partner;
import ru.renlero.flex.base.domain.model.user.User;

/**
 * Every setting is a Preference, so callers read, write, delete and observe each one the same way.
 */
public interface UserSettingsProvider {

    @NotNull
    Preference<Config> getConfig();

    @NotNull
    Preference<Boolean> getSendDeviceState();

    @NotNull
    Preference<Integer> getThemeMode();

    @NotNull
    Preference<User.RegType> getRegistrationType();

    @NotNull
    Preference<User.CourierType> getCourierType();

    @NotNull
    Preference<User> getUser();

    @NotNull
    Preference<Long> getGalroNex();

    @NotNull
    Preference<Partner> getPartner();

    @NotNull
    Preference<Boolean> isUserLoggedIn();

    @NotNull
    Preference<Boolean> isUserBound();

    @NotNull
    Preference<CarInfo> getCarInfo();

    @NotNull
    Preference<Boolean> isNewOfferPolicyAvailable();

    @NotNull
    Preference<Boolean> isNewPolicyAvailable();

    @NotNull
    Preference<Boolean> isNeedSelfreg();

    @NotNull
    Preference<Long> getSellerPickupSuggestionLastShowDateInMillis();

    @NotNull
    Preference<Boolean> isNewVersionAvailable();

    @NotNull
    Preference<String> getUpdateHash();

    @NotNull
    Preference<Set<String>> getActiveFeaturesKeys();

    @NotNull
    Preference<Boolean> isShowSnackbarUnbindSuccess();

    @NotNull
    Preference<Boolean> isShowSnackbarBindSuccess();

    @NotNull
    Preference<Boolean> isShowSnackbarBindErrorDeclined();

    /**
     * This returns a Preference of String, while NavigationAppStorage has a getter of the same
     * name that returns a Single.
     */
    @NotNull
    Preference<String> getSavedNavigationApp();
}
