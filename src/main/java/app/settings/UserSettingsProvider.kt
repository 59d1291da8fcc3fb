package app.settings

import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User

/**
 * Every setting is a Preference, so callers read, write, delete and observe each one the same way.
 */
interface UserSettingsProvider {

    val config: Preference<Config>

    val sendDeviceState: Preference<Boolean>

    val themeMode: Preference<Int>

    val registrationType: Preference<User.RegType>

    val courierType: Preference<User.CourierType>

    val user: Preference<User>

    val galroNex: Preference<Long>

    val partner: Preference<Partner>

    val isUserLoggedIn: Preference<Boolean>

    val isUserBound: Preference<Boolean>

    val carInfo: Preference<CarInfo>

    val isNewOfferPolicyAvailable: Preference<Boolean>

    val isNewPolicyAvailable: Preference<Boolean>

    val isNeedSelfreg: Preference<Boolean>

    val sellerPickupSuggestionLastShowDateInMillis: Preference<Long>

    val isNewVersionAvailable: Preference<Boolean>

    val updateHash: Preference<String>

    val activeFeaturesKeys: Preference<Set<String>>

    val isShowSnackbarUnbindSuccess: Preference<Boolean>

    val isShowSnackbarBindSuccess: Preference<Boolean>

    val isShowSnackbarBindErrorDeclined: Preference<Boolean>

    /**
     * This returns a Preference of String, while NavigationAppStorage has a getter of the same
     * name that returns a Single.
     */
    val savedNavigationApp: Preference<String>
}
