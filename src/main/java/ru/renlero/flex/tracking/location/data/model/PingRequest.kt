package ru.renlero.flex.tracking.location.data.model

import ru.renlero.flex.tracking.location.domain.model.Point

/**
 * Both fields are var, so the request can be changed after construction.
 */
data class PingRequest(
    //Версия приложения
    var appVersion: String,

    //Данные о местоположении пользователя
    var coordinates: List<Point>
)
