/*
 * Holds the signed-in user's settings and session data as typed, observable Preference objects,
 * all backed by one shared-preferences file that BaseRxSharedPreferences opens. Each field is
 * built once, at construction, from the inherited preferences store and a key from the companion
 * object, with a fallback value where one is passed. Callers read, write or delete through these
 * objects directly. clear() wipes only a chosen subset of them.
 */
package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context

import app.settings.Preference

import ru.renlero.flex.base.data.model.Theme
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.base.GsonPreferenceAdapter
import ru.renlero.flex.base.domain.model.Shift
import ru.renlero.flex.base.domain.model.user.CarInfo
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.base.domain.model.user.Partner
import ru.renlero.flex.base.domain.model.user.User

class UserPreferences(appContext: Context) : BaseRxSharedPreferences(appContext, PREFERENCES_USER_FILE_NAME) {

    val updateHash: Preference<String> =
        preferences.getString(KEY_UPDATE_HASH)
    val isUserBound: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_USER_BOUND)
    val isUserLoggedIn: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_USER_LOGGED_IN)
    val galroNex: Preference<Long> =
        preferences.getLong(KEY_OZON_ID)
    /**
     * The enum is stored with its class so the saved value maps back to a User.State constant.
     * With nothing stored, it falls back to WAITING_FOR_WORK, which is also where clear() leaves
     * it.
     */
    val userState: Preference<User.State> =
        preferences.getEnum(KEY_STATE, User.State.WAITING_FOR_WORK,
            User.State::class.java)
    /**
     * Shift is kept as a whole object through GsonPreferenceAdapter for Shift, with Shift.DEFAULT
     * as the fallback. clear() does not touch it.
     */
    val shift: Preference<Shift> =
            preferences.getObject(KEY_SHIFT, Shift.DEFAULT, GsonPreferenceAdapter(Shift::class))
    val isNewVersionAvailable: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_NEW_VERSION_AVAILABLE, false)
    val isNewPolicyAvailable: Preference<Boolean> =
            preferences.getBoolean(KEY_IS_NEW_POLICY_AVAILABLE, false)
    val isNewOfferAvailable: Preference<Boolean> =
            preferences.getBoolean(KEY_IS_NEW_OFFER_AVAILABLE, false)
    val activeFeaturesKeys: Preference<Set<String>> =
        preferences.getStringSet(KEY_ACTIVE_FEATURES_KEYS, emptySet())

    /**
     * The field name and its key differ: sendDeviceState reads and writes
     * KEY_REPORT_STATE_SNAPSHOT.
     */
    val sendDeviceState: Preference<Boolean> =
        preferences.getBoolean(KEY_REPORT_STATE_SNAPSHOT, false)
    val timeZoneId: Preference<String> = preferences.getString(KEY_TIME_ZONE_ID)
    val regType: Preference<User.RegType> = preferences
            .getEnum(REGISTER_TYPE, User.RegType.UNDEFINED, User.RegType::class.java)
    val courierType: Preference<User.CourierType> = preferences
            .getEnum(COURIER_TYPE, User.CourierType.UNUSED, User.CourierType::class.java)
    val status: Preference<Int> = preferences
            .getInteger(KEY_STATUS)
    /**
     * Config, Partner and CarInfo are stored as objects through their own adapters, each falling
     * back to its EMPTY value. All three are deleted by clear().
     */
    val config: Preference<Config> = preferences
        .getObject(KEY_CONFIG, Config.EMPTY, GsonPreferenceAdapter(Config::class))
    val partner: Preference<Partner> =
        preferences.getObject(KEY_PARTNER, Partner.EMPTY, GsonPreferenceAdapter(Partner::class))
    val carInfo: Preference<CarInfo> =
        preferences.getObject(KEY_CAR_INFO, CarInfo.EMPTY, GsonPreferenceAdapter(CarInfo::class))
    val isShowSnackbarBindSuccess: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_SHOW_SNACKBAR_BIND_SUCCESS)
    val isShowSnackbarUnbindSuccess: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_SHOW_SNACKBAR_UNBIND_SUCCESS)
    val isShowSnackbarBindErrorDeclined: Preference<Boolean> =
        preferences.getBoolean(KEY_IS_SHOW_SNACKBAR_BIND_ERROR_DECLINED)
    val sellerPickupSuggestionLastShowDateInMillis: Preference<Long> =
            preferences.getLong(KEY_SELLER_PICKUP_SUGGESTION_LAST_SHOW_DATE_IN_MILLIS)
    val updateDialogLastShowDateInMillis: Preference<Long> =
            preferences.getLong(KEY_UPDATE_DIALOG_LAST_SHOW_DATE_IN_MILLIS)
    val savedNavigationApp: Preference<String> =
        preferences.getString(KEY_SAVED_NAVIGATION_APP)
    /**
     * The theme is stored as the Int value of a Theme, not as the enum, with Theme.BY_SYSTEM's
     * value as the fallback. Callers must map the Int back to a Theme themselves.
     */
    val themeMode: Preference<Int> =
        preferences.getInteger(KEY_THEME_MODE, Theme.BY_SYSTEM.value)
    val isFirstTaskOfRouteListStarted: Preference<Boolean> =
            preferences.getBoolean(KEY_IS_FIRST_TASK_OF_ROUTE_LIST_STARTED)
    /**
     * The fallback is true, so a user with no stored value, including one read right after
     * clear(), counts as needing self-registration.
     */
    val isNeedSelfreg: Preference<Boolean> =
            preferences.getBoolean(KEY_IS_NEED_SELFREG, true)

    /**
     * The page name itself is the key in this same file, so a name equal to one of the KEY_
     * strings below would share that entry. A new Preference is built on each call, and these hint
     * flags are not removed by clear().
     */
    fun isHintShown(pageName : String): Preference<Boolean> =
            preferences.getBoolean(pageName)

    /**
     * Deletes eleven entries tied to the current user and session. Entries not listed here, such
     * as shift, themeMode, regType, courierType, status, activeFeaturesKeys, the snackbar flags
     * and the hint flags, keep their stored values.
     */
    override fun clear() {
        galroNex.delete()
        config.delete()
        partner.delete()
        carInfo.delete()
        updateHash.delete()
        isUserLoggedIn.delete()
        isUserBound.delete()
        userState.delete()
        timeZoneId.delete()
        updateDialogLastShowDateInMillis.delete()
        isNeedSelfreg.delete()
    }

    /**
     * These strings are the keys actually written to the file, and some differ from their constant
     * names (the unbind key, and the lower-case route-list key). Changing a string would leave
     * values already stored under the old key unread.
     */
    private companion object {
        const val PREFERENCES_USER_FILE_NAME = "PREFERENCES_USER_FILE_NAME"

        const val KEY_UPDATE_HASH = "KEY_UPDATE_HASH"
        const val KEY_IS_USER_BOUND = "KEY_IS_USER_BOUND"
        const val KEY_IS_USER_LOGGED_IN = "KEY_IS_USER_LOGGED_IN"
        const val KEY_OZON_ID = "OZON_ID"
        const val KEY_CAR_INFO = "KEY_CAR_INFO"
        const val KEY_CONFIG = "KEY_CONFIG"
        const val KEY_PARTNER = "KEY_PARTNER"
        const val KEY_STATE = "KEY_STATE"
        const val KEY_SHIFT = "KEY_SHIFT"
        const val KEY_IS_NEW_VERSION_AVAILABLE = "KEY_IS_NEW_VERSION_AVAILABLE"
        const val KEY_IS_NEW_POLICY_AVAILABLE = "KEY_IS_NEW_POLICY_AVAILABLE"
        const val KEY_IS_NEW_OFFER_AVAILABLE = "KEY_IS_NEW_OFFER_AVAILABLE"
        const val KEY_ACTIVE_FEATURES_KEYS = "KEY_ACTIVE_FEATURES_KEYS"
        const val KEY_TIME_ZONE_ID = "KEY_TIME_ZONE_ID"
        const val REGISTER_TYPE = "REGISTER_TYPE"
        const val COURIER_TYPE = "COURIER_TYPE"
        const val KEY_REPORT_STATE_SNAPSHOT = "KEY_REPORT_STATE_SNAPSHOT"
        const val KEY_STATUS = "KEY_STATUS"
        const val KEY_SAVED_NAVIGATION_APP = "KEY_SAVED_NAVIGATION_APP"
        const val KEY_IS_SHOW_SNACKBAR_BIND_SUCCESS = "KEY_IS_SHOW_SNACKBAR_BIND_SUCCESS"
        const val KEY_IS_SHOW_SNACKBAR_UNBIND_SUCCESS = "KEY_IS_SHOW_SNACKBAR_SUCCESS_UNBIND"
        const val KEY_IS_SHOW_SNACKBAR_BIND_ERROR_DECLINED = "KEY_IS_SHOW_SNACKBAR_BIND_ERROR_DECLINED"
        const val KEY_SELLER_PICKUP_SUGGESTION_LAST_SHOW_DATE_IN_MILLIS =
            "KEY_SELLER_PICKUP_SUGGESTION_LAST_SHOW_DATE_IN_MILLIS"
        const val KEY_UPDATE_DIALOG_LAST_SHOW_DATE_IN_MILLIS = "KEY_UPDATE_DIALOG_LAST_SHOW_DATE_IN_MILLIS"
        const val KEY_THEME_MODE = "KEY_THEME_MODE"
        const val KEY_IS_FIRST_TASK_OF_ROUTE_LIST_STARTED = "key_is_first_task_of_route_list_started"
        const val KEY_IS_NEED_SELFREG = "KEY_IS_NEED_SELFREG"
    }
}
