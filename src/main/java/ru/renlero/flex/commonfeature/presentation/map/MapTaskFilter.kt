/*
 * Keeps only placemarks whose userData is a MapTask.
 */
package ru.renlero.flex.commonfeature.presentation.map

import app.map.model.MapPlacemark
import mapgeo.MapTask

object MapTaskFilter : (MapPlacemark) -> Boolean {

    override fun invoke(it: MapPlacemark): Boolean {
        return it.userData is MapTask
    }
}
