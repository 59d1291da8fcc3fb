/*
 * Retrofit endpoint that posts a client id to start authentication and may return null.
 */
package ru.renlero.id.jalsano.initAuth

import retrofit2.http.Body
import retrofit2.http.POST

interface InitAuthApi {

    @POST("composer-api.bx/_action/initAuth")
    suspend fun initAuth(@Body body: InitAuthRequestBody): InitAuthResponse?
}
