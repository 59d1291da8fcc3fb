/*
 * Wraps one generic payload, of any type, under a JSON "data" key.
 */
package ru.renlero.id.jalsano.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PageResponse<T>(
    val data: T,
)
