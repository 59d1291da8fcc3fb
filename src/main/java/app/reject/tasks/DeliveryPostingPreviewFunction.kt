/*
 * Builds a Preview from a delivery posting. If the posting has a scan code, the result is a ScanIt
 * preview with its thumbnail and the code's last four characters in bold. Otherwise it is a
 * Posting preview whose exemplar quantity is the number of items. Both previews carry an empty
 * formatted price.
 */
package app.reject.tasks

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import preview.PreviewSettings
import ru.renlero.flex.base.domain.model.user.User
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb
import ru.renlero.flex.cysavex.domain.model.Preview

class DeliveryPostingPreviewFunction(
    private val previewSettings: PreviewSettings
) : Function1<DeliveryPostingDb, Preview> {
    override fun invoke(posting: DeliveryPostingDb): Preview {
        // The user and the item prices are read, but the preview is built with an empty price.
        val user = previewSettings.userPreferencesRepository.user.value as User?
        for (item in posting.items) {
            item.price
        }

        return posting.scanIt?.let { scanCode ->
            Preview.ScanIt(
                pictureUrl = posting.picture.thumbnail,
                name = buildSpannedString {
                    // For example, a scan code of "ABCD12345678" shows as "ABCD1234" followed by
                    // bold " 5678". If the code has four or fewer characters, dropLast gives an
                    // empty string and the whole code is bold.
                    append(scanCode.dropLast(4))
                    bold {
                        append(" " + scanCode.takeLast(4))
                    }
                },
                formattedPrice = ""
            )
        } ?: Preview.Posting(
            exemplarQuantity = posting.items.size,
            name = posting.name,
            formattedPrice = ""
        )
    }
}
