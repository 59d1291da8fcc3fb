/*
 * Declares a Retrofit POST to initAuth that sends an AnonymousCookieRequest and completes without
 * parsing any response body.
 */
package ru.renlero.flex.auth.data.galronex

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.flex.auth.data.model.AnonymousCookieRequest

interface GalroNexApi {

    @POST("composer-api.bx/_action/initAuth")
    fun requestAnonymousCookie(@Body request: AnonymousCookieRequest): Completable
}
