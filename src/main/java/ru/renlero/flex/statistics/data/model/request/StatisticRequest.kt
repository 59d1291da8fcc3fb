/*
 * Request body holding a date as a string, which Gson serializes under the key "date".
 */
package ru.renlero.flex.statistics.data.model.request

import com.google.gson.annotations.SerializedName

class StatisticRequest(
        @SerializedName("date")
        val date: String
)
