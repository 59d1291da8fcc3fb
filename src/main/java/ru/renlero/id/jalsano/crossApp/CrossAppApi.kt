/*
 * Declares a Retrofit POST that sends a cross-app request body, with an optional fromApp query,
 * and may return a null modal.
 */
package ru.renlero.id.jalsano.crossApp

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CrossAppApi {

    @POST("composer-api.bx/_action/galroNexModalCrossApp")
    suspend fun getCrossAppModal(
        @Query("fromApp") fromApp: String?,
        @Body body: CrossAppRequestDTO
    ): CrossAppModalDTO?
}
