/*
 * Body of the task problem event; the location is optional and defaults to null.
 */
package ru.renlero.flex.flexgiveout.data.model.request

import ru.renlero.flex.common.data.model.request.LatLng

data class TaskProblemRequest(val location: LatLng? = null)
