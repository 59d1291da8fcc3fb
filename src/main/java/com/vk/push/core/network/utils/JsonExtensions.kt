/*
 * Maps each object of a JSONArray into a list, in index order.
 */
package com.vk.push.core.network.utils

import org.json.JSONArray
import org.json.JSONObject

internal inline fun <T> JSONArray.map(transform: (JSONObject) -> T): List<T> {
    // getJSONObject throws JSONException if an element is not an object.
    val destination = ArrayList<T>(length())
    for (i in 0 until length()) {
        destination.add(transform(getJSONObject(i)))
    }
    return destination.toList()
}
