/*
 * Loads courier info from the API and turns HTTP 406 failures into GalroNexNotBoundException. It
 * then maps the raw response, stores its parts in user settings and emits only the User. Saving
 * happens in doOnSuccess, so settings change only after a successful request and mapping, and they
 * are written before the subscriber receives the user.
 */
package ru.renlero.flex.base.data

import app.rx2.hasHttpErrorCode
import app.rx2.selectValue
import io.reactivex.Single
import ru.renlero.flex.base.data.exceptions.GalroNexNotBoundException
import ru.renlero.flex.base.data.model.user.UserResponse
import ru.renlero.flex.base.data.model.user.UserResponseRaw
import ru.renlero.flex.base.domain.model.user.User
import app.settings.UserInfoProvider
import app.settings.UserSettingsProvider

class UserGatewayImpl(
    private val userApi: UserInfoApi,
    private val userPreferencesRepository: UserSettingsProvider,
    private val mapperToUserResponse: UserResponseRaw.MapperToUserResponse
) : UserInfoProvider {

    override fun loadUserInfo(): Single<User> {
        // The error handler sits before mapping, so it sees only request failures; mapping or
        // saving errors pass through unchanged.
        return userApi.getCourierInfo()
            .onErrorResumeNext { handleLoadUserInfoException(it) }
            .map { mapperToUserResponse(it) }
            .doOnSuccess { saveUserInfo(it) }
            .map { it.user }
    }

    /**
     * Always true, so callers are always told that user info must be loaded.
     */
    override fun isUserInfoRequired(): Boolean = true

    // HTTP 406 is reported as an unbound Ozon ID
    private fun handleLoadUserInfoException(error: Throwable): Single<UserResponseRaw> {
        return Single.error(error.selectValue(error.hasHttpErrorCode(406), GalroNexNotBoundException()))
    }

    private fun saveUserInfo(userResponse: UserResponse) {
        with(userPreferencesRepository) {
            user.value = userResponse.user
            config.value = userResponse.config
            partner.value = userResponse.partner
            carInfo.value = userResponse.carInfo
            // valueOf throws on an unknown name, which fails the Single. uppercase lets lowercase
            // server values match the enum constants.
            courierType.value = User.CourierType.valueOf(userResponse.courierType.uppercase())
            registrationType.value = User.RegType.find(userResponse.registrationType)
            // This is a case-sensitive comparison against the UNDEFINED constant's string form.
            isNeedSelfreg.value = userResponse.registrationType == User.RegType.UNDEFINED.toString()
        }
    }
}
