/*
 * Serves a fixed courier profile held in memory instead of making a network call. Each load maps
 * that profile to a domain response, writes its parts into the user settings and emits the user.
 * The registration type is chosen once, at construction, from the debug self-registration flag.
 * Changing the flag later has no effect until a new instance is built.
 */
package ru.renlero.flex.base.data

import io.reactivex.Single
import app.rx2.hasHttpErrorCode
import app.rx2.selectValue
import app.rx2.toJustSingle
import ru.renlero.flex.base.data.exceptions.GalroNexNotBoundException
import ru.renlero.flex.base.data.model.user.CarInfoRaw
import ru.renlero.flex.base.data.model.user.ConfigRaw
import ru.renlero.flex.base.data.model.user.PartnerRaw
import ru.renlero.flex.base.data.model.user.UserRaw
import ru.renlero.flex.base.data.model.user.UserResponse
import ru.renlero.flex.base.data.model.user.UserResponseRaw
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.domain.model.user.User
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider

class UserGatewayMockImpl(
    private val userPreferencesRepository: UserSettingsProvider,
    private val mapperToUserResponse: UserResponseRaw.MapperToUserResponse,
    debugSharedPreferences: DebugSharedPreferences
) : UserInfoProvider {

    /**
     * Built once per instance, so every loadUserInfo call maps and saves identical data.
     */
    private val mockUser = UserResponseRaw(
        user = UserRaw(
            firstName = "Mock",
            secondName = "Mockovich",
            surname = null,
            galroNex = "Тест_000001"
        ),
        config = ConfigRaw(
            taskCompletionAllowedDistance = 500,
            taskArrivedStatusChangeAllowedDistance = 500
        ),
        carInfo = CarInfoRaw(model = "qrt", number = "asd"),
        partner = PartnerRaw(id = "123", name = "AAA"),
        courierType = "COURIER_TYPE_CAR",
        registrationType = if (debugSharedPreferences.debugIsNeedSelfreg.value) {
            "CRT_UNDEFINED"
        } else {
            "CRT_PARTNER"
        },
        status = 4
    )

    /**
     * The error handler only sees errors from the source Single. The first map ignores the emitted
     * value and maps mockUser directly. doOnSuccess runs before the user is extracted, so
     * subscribers receive the user only after the settings have been written.
     */
    override fun loadUserInfo() = mockUser.toJustSingle()
        .onErrorResumeNext(::handleLoadUserInfoException)
        .map { mapperToUserResponse(mockUser) }
        .doOnSuccess(::saveUserInfo)
        .map { it.user }

    // An HTTP 406 response is replaced with GalroNexNotBoundException
    private fun handleLoadUserInfoException(error: Throwable): Single<UserResponseRaw> {
        // selectValue picks GalroNexNotBoundException only for HTTP 406; any other error passes
        // through unchanged.
        val handledError = error.selectValue(error.hasHttpErrorCode(406), GalroNexNotBoundException())
        return Single.error(handledError)
    }

    /**
     * Writes five settings in order. isNeedSelfreg becomes true only when the registration type
     * string equals the string form of User.RegType.UNDEFINED.
     */
    private fun saveUserInfo(userResponse: UserResponse) {
        with(userPreferencesRepository) {
            user.value = userResponse.user
            config.value = userResponse.config
            partner.value = userResponse.partner
            carInfo.value = userResponse.carInfo
            isNeedSelfreg.value =
                userResponse.registrationType == User.RegType.UNDEFINED.toString()
        }
    }

    /**
     * Returns true unconditionally, so callers always treat user info as required.
     */
    override fun isUserInfoRequired() = true
}
