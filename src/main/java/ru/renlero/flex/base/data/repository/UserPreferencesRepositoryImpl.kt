/*
 * Exposes each user-level setting as a Preference handle by forwarding property reads to one of
 * two stores held from the constructor. Only user comes from the encrypted store; every other
 * property reads the plain UserPreferences. Each getter forwards to its store on every access and
 * keeps nothing here. Members marked override satisfy the settings provider interface. The others,
 * such as shift, status, userState, timeZoneId and the hint flags, exist only on this class, so a
 * caller typed as the interface cannot reach them.
 */
package ru.renlero.flex.base.data.repository

import ru.renlero.flex.base.data.sharedpreferences.UserEncryptedPreferences
import ru.renlero.flex.base.data.sharedpreferences.UserPreferences
import ru.renlero.flex.base.domain.model.Shift
import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User
import app.settings.Preference
import app.settings.UserSettingsProvider as UserPreferencesRepository

class UserPreferencesRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val userEncryptedPreferences: UserEncryptedPreferences
) : UserPreferencesRepository {

    /**
     * Not part of the provider interface, so it is only visible through this concrete type.
     */
    val shift: Preference<Shift>
        get() = userPreferences.shift

    /**
     * Hint flags are keyed by page, so each pageName gets its own Preference from userPreferences
     * and pages never share a shown state.
     */
    fun isHintShown(pageName: String): Preference<Boolean> = userPreferences.isHintShown(pageName)

    /**
     * The only member backed by the encrypted store, so reads and writes of the user object go to
     * a different file from every other setting here.
     */
    override val user: Preference<User>
        get() = userEncryptedPreferences.user

    override val partner: Preference<Partner>
        get() = userPreferences.partner

    override val carInfo: Preference<CarInfo>
        get() = userPreferences.carInfo

    override val config: Preference<Config>
        get() = userPreferences.config

    val status: Preference<Int>
        get() = userPreferences.status

    override val activeFeaturesKeys: Preference<Set<String>>
        get() = userPreferences.activeFeaturesKeys

    override val themeMode: Preference<Int>
        get() = userPreferences.themeMode

    override val isUserLoggedIn: Preference<Boolean>
        get() = userPreferences.isUserLoggedIn

    val updateDialogLastShowDateInMillis: Preference<Long>
        get() = userPreferences.updateDialogLastShowDateInMillis

    override val sellerPickupSuggestionLastShowDateInMillis: Preference<Long>
        get() = userPreferences.sellerPickupSuggestionLastShowDateInMillis

    val userState: Preference<User.State>
        get() = userPreferences.userState

    /**
     * The public name differs from the backing property regType, so search for regType when
     * tracing where this value is stored.
     */
    override val registrationType: Preference<User.RegType>
        get() = userPreferences.regType

    override val courierType: Preference<User.CourierType>
        get() = userPreferences.courierType

    override val galroNex: Preference<Long>
        get() = userPreferences.galroNex

    /**
     * Backed by isNewOfferAvailable, a different name from this property, which matters when
     * following the value into UserPreferences.
     */
    override val isNewOfferPolicyAvailable: Preference<Boolean>
        get() = userPreferences.isNewOfferAvailable

    override val isNewVersionAvailable: Preference<Boolean>
        get() = userPreferences.isNewVersionAvailable

    override val isNewPolicyAvailable: Preference<Boolean>
        get() = userPreferences.isNewPolicyAvailable

    override val sendDeviceState: Preference<Boolean>
        get() = userPreferences.sendDeviceState

    val isFirstTaskOfRouteListStarted: Preference<Boolean>
        get() = userPreferences.isFirstTaskOfRouteListStarted

    override val updateHash: Preference<String>
        get() = userPreferences.updateHash

    override val savedNavigationApp: Preference<String>
        get() = userPreferences.savedNavigationApp

    override val isShowSnackbarBindSuccess: Preference<Boolean>
        get() = userPreferences.isShowSnackbarBindSuccess

    override val isShowSnackbarUnbindSuccess: Preference<Boolean>
        get() = userPreferences.isShowSnackbarUnbindSuccess

    override val isShowSnackbarBindErrorDeclined: Preference<Boolean>
        get() = userPreferences.isShowSnackbarBindErrorDeclined

    override val isUserBound: Preference<Boolean>
        get() = userPreferences.isUserBound

    override val isNeedSelfreg: Preference<Boolean>
        get() = userPreferences.isNeedSelfreg
    /**
     * Another class-only member with no override, reachable only through this implementation.
     */
    val timeZoneId: Preference<String>
        get() = userPreferences.timeZoneId
}
