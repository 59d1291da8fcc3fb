/*
 * Builds display texts for a parcel's weight and size from stored gram and millimetre values,
 * filling string resource patterns through ResourceStrings.
 */
package app.mapping2

import javax.inject.Inject
import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.common.data.dbmodel.DimensionsDb
import ru.renlero.flex.common.domain.model.Dimensions

class DimensionsMapper @Inject constructor(private val stringProvider: ResourceStrings) {

    fun toDimensions(model: DimensionsDb): Dimensions {
        // A zero weight gives an empty text; otherwise grams become kilograms with one decimal,
        // e.g. 1500 gives 1.5, using the default locale's decimal separator.
        val weight = model.weightGr
            .takeIf { it != 0L }
            ?.let {
                stringProvider.getFormattedString(
                    R.string.weight_kilogram_pattern,
                    "%.1f".format(model.weightGr.toDouble() / 1000)
                )
            } ?: ""
        // Millimetres become centimetres, e.g. 254 gives 25.4, printed as 25; the size text is
        // empty only when all three are below 1 cm.
        val dimensionWidth = model.widthMm / 10.0
        val dimensionHeight = model.heightMm / 10.0
        val dimensionLength = model.lengthMm / 10.0

        return Dimensions(
            weigthKgText = weight,
            sizeCmText = if (dimensionWidth < 1.0 && dimensionHeight < 1.0 && dimensionLength < 1.0) ""
            else stringProvider.getFormattedString(
                R.string.posting_size_pattern,
                "%.0f".format(dimensionWidth),
                "%.0f".format(dimensionHeight),
                "%.0f".format(dimensionLength)
            )
        )
    }
}
