/*
 * Declares a Retrofit GET to a caller-supplied URL whose body is ignored.
 */
package ru.renlero.id.jalsano.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface MtsApi {
 @GET
  suspend fun mobileId(@Url url: String): Response<Unit>
}
