/*
 * Wraps a string as a UTF-8 JSON request body for OkHttp.
 */
package com.vk.push.core.network.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal fun String.toJsonRequestBody() : RequestBody {
    return toRequestBody("application/json; charset=utf-8".toMediaType())
}
