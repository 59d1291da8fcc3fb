package uimodel

import androidx.annotation.StringRes
import ru.renlero.flex.R

/**
 * What the hand-over screen shows for each kind of task it hands over: the screen title, the action
 * button, the title of the box count and the info text.
 */
enum class GiveoutUiModel(
    @StringRes val titleId: Int,
    @StringRes val actionButtonTextId: Int,
    @StringRes val titleResId: Int,
    @StringRes val infoDescription: Int
) {
    DROP(R.string.giveout_drop_title, R.string.giveout_drop_action, R.string.giveout_boxes_to_hand_over, R.string.giveout_drop_info),
    PICKUP(R.string.giveout_pickup_title, R.string.giveout_pickup_action, R.string.giveout_boxes_to_take, R.string.giveout_pickup_info),
    RETURN(R.string.giveout_return_title, R.string.giveout_return_action, R.string.giveout_boxes_to_hand_over, R.string.giveout_return_info)
}
