/*
 * Holds the code, message and status of a server error response.
 */
package com.vk.push.core.network.model

internal data class ResponseError(
    val code: Int,
    val message: String,
    val status: String
)
