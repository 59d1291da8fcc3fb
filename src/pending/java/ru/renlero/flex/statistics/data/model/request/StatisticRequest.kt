package ru.renlero.flex.statistics.data.model.request

import oa.JsonField

/**
 * Single date string serialized under the JSON key "date".
 */
class StatisticRequest(
        @JsonField("date")
        val date: String
)
