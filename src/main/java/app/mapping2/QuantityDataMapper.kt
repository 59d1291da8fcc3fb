/*
 * Turns stored quantity counts into the strings and icon shown on a task detail screen, formatting
 * text through resource strings. Weight, item count and package count are each optional and stay
 * null when their source value is missing.
 */
package app.mapping2

import app.factory.ResourceStrings
import ru.renlero.flex.R
import ru.renlero.flex.common.data.dbmodel.QuantityDb
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData

class QuantityDataMapper(val stringProvider: ResourceStrings) {
    fun toQuantityData(quantityDb: QuantityDb): TaskDetailQuantityData {
        quantityDb.run {
            // Grams become kilograms with one decimal, e.g. 2500 gives "2.5"; the decimal
            // separator follows the default locale.
            val weight: String? = sumWeightGr?.let { stringProvider.getFormattedString(R.string.weight_kilogram_pattern, "%.1f".format(it.toDouble()/1000)) }
            // A null or zero count is treated the same as absent, so it picks no icon.
            val hasPostings = postingsQuantity != null && postingsQuantity > 0
            val hasTareBox = tareBoxQuantity != null && tareBoxQuantity > 0
            val (packageIcon, packageQuantity) = when {
                // Both kinds present share the combined icon and their counts add, e.g. 3 postings
                // and 2 tare boxes give 5.
                hasPostings and hasTareBox -> Pair(R.drawable.ic_posting_or_tare_box, tareBoxQuantity!! + postingsQuantity!!)
                hasPostings -> Pair(R.drawable.ic_posting, postingsQuantity)
                hasTareBox -> Pair(R.drawable.ic_tare_box, tareBoxQuantity)
                else -> Pair(null, null)
            }

            val quantity = itemsQuantity?.let { stringProvider.getFormattedString(R.string.count, it) }
            // Stays null exactly when no branch above chose an icon, so the icon and its count
            // appear together or not at all.
            val tareQuantity = packageQuantity?.toInt()?.let { stringProvider.getFormattedString(R.string.count, it) }

            return TaskDetailQuantityData(weight, quantity, packageIcon, tareQuantity)
        }
    }
}
