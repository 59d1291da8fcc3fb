/*
 * Converts a stored address into the domain model, copying the coordinates as they are and passing
 * the text through TextNormalizer.normalize.
 */
package app.mapping2

import javax.inject.Inject
import ru.renlero.flex.common.data.dbmodel.AddressDb
import ru.renlero.flex.common.domain.model.Address
import app.di.factory2.TextNormalizer

class AddressMapper @Inject constructor() {

    fun toAddress(address: AddressDb): Address = Address(
        latitude = address.latitude,
        longitude = address.longitude,
        text = TextNormalizer.normalize(address.text)
    )
}
