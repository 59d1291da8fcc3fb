/*
 * Holds a list of route list ids, kept as strings.
 */
package ru.renlero.flex.common.domain.model.notification

class RouteListToConfirm(
    val routeListIds: List<String>
)
