/*
 * Joins a cities result and a delivery types result into one pair, with cities first, which is the
 * order ApplyCitySelection reads.
 */
package app.forms.firststep

import delivery.DeliveryTypesUi
import ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities.CitiesUi

class CityDeliveryPairer {
    suspend operator fun invoke(
        city: CitiesUi,
        deliveryTypes: DeliveryTypesUi
    ): Pair<CitiesUi, DeliveryTypesUi> {
        return city to deliveryTypes
    }
}
