/*
 * Exception that exposes an actual distance and an allowed distance as integer fields.
 */
package ru.renlero.flex.flexgiveout.domain.exception

import ru.renlero.flex.base.domain.model.LatLng

class FarFromTaskException(
        location: LatLng,
        val actualDistance: Int,
        val allowedDistance: Int
) : Exception()
