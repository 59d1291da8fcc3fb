/*
 * Sealed set of preview variants that all carry a formatted price: an item with a picture, a
 * scanned entry with a picture URL and styled name, and a posting with an exemplar quantity.
 */
package ru.renlero.flex.cysavex.domain.model

import android.text.SpannedString
import ru.renlero.flex.common.domain.model.Picture

sealed class Preview(
    val formattedPrice: String
) {
    class Item(
        val itemId: String,
        val picture: Picture,
        val name: String,
        formattedPrice: String
    ) : Preview(formattedPrice)

    class ScanIt(
        val pictureUrl: String,
        val name: SpannedString,
        formattedPrice: String
    ) : Preview(formattedPrice)

    class Posting(
        val exemplarQuantity: Int,
        val name: String,
        formattedPrice: String
    ) : Preview(formattedPrice)

    companion object {

        /**
         * Each getter builds a new placeholder on every read, so no instance is shared; Item uses
         * id "0".
         */
        val defaultItem: Item
            get() = Item("0", Picture.EMPTY, "", "")

        val defaultScanIt: ScanIt
            get() = ScanIt("", SpannedString(""), "")

        val defaultPosting: Posting
            get() = Posting(1, "", "")
    }
}
