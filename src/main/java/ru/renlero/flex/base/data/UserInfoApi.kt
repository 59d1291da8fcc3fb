/*
 * Declares the Retrofit GET call for courier info, sending two fixed headers and emitting the
 * parsed raw response.
 */
package ru.renlero.flex.base.data

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import ru.renlero.flex.base.data.model.user.UserResponseRaw

interface UserInfoApi {

    @GET("v1/courier/info")
    @Headers("Device-info: true", "Courier-info-update: true")
    fun getCourierInfo(): Single<UserResponseRaw>
}
