/*
 * Retrofit endpoint that posts a UserRequest body and returns an untyped, nullable response.
 */
package ru.renlero.id.jalsano.account

import retrofit2.http.Body
import retrofit2.http.POST

internal interface GalroNexApi {

    @POST("/composer-api.bx/_action/getUserV2")
    suspend fun getUserV2(@Body body: UserRequest): Any?
}
