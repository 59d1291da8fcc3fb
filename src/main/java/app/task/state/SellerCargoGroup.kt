package app.task.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SellerCargoGroup(
    @StringRes val nameId: Int,
    val hasHeader: Boolean,
    val quantity: Int,
    val cargo: List<CargoItem>,
) {
    /** A group under the names the seller pickup detail screen gives its fields; a header shows when several groups do. */
    constructor(groupNameRes: Int, groupItemsCount: Int, cargoItems: List<CargoItem>, hasSeveralGroups: Boolean) :
        this(groupNameRes, hasSeveralGroups, groupItemsCount, cargoItems)

    data class CargoItem(
        val id: String,
        @DrawableRes val iconId: Int,
        @StringRes val copyInfoId: Int,
        @StringRes val stateTextId: Int,
        @ColorRes val stateColorId: Int,
    )
}
