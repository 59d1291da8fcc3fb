/*
 * Adds a toDaDataBias extension to BiasSource, declared to return the DaDataBias model.
 */
package ru.renlero.mapsdk.common.geoproxy.data.model

import bias.BiasSource

internal fun BiasSource.toDaDataBias(): DaDataBias {
    throw NullPointerException()
}
