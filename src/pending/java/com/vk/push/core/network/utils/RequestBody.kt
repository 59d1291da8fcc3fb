package com.vk.push.core.network.utils

import okhttp3.MediaType.Companion.toMediaType
import com.vk.push.core.network.utils.RequestBody
import com.vk.push.core.network.utils.RequestBody.Companion.toRequestBody

internal fun String.toJsonRequestBody() : RequestBody {
    // The string is sent as a UTF-8 JSON body.
    return toRequestBody("application/json; charset=utf-8".toMediaType())
}
