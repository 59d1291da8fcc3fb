package com.vk.push.core.network.utils

import com.vk.push.core.network.model.ResponseError
import org.json.JSONObject

/**
 * Stand-in for a piece of the VK push client's core (not served here): an answer body of the push
 * host that holds an "error" object (code, message, status).
 */
internal fun String.hasErrorBody(): Boolean =
    runCatching { JSONObject(this).optJSONObject("error") != null }.getOrDefault(false)

internal fun String.parseErrorResponse(): ResponseError = JSONObject(this).getJSONObject("error").let {
    ResponseError(it.optInt("code"), it.optString("message"), it.optString("status"))
}
