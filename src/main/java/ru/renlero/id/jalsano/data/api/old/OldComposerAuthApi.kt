/*
 * Declares one Retrofit suspend POST that fills the version path segment and url query, returning
 * the response as an untyped map.
 */
package ru.renlero.id.jalsano.data.api.old

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface OldComposerAuthApi {

    @POST("/composer-api.bx/page/json/{composerVersion}")
    suspend fun getPage(
        @Path("composerVersion") composerVersion: String,
        @Query("url") url: String,
    ): Map<String, Any?>
}
