package cyrevex

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.renlero.flex.R

/**
 * How the transferred and accepted counts of a pickup-point task compare, with the look that
 * each outcome is shown with.
 */
enum class QuantityType(
    @DrawableRes val backgroundRes: Int,
    @ColorRes val colorRes: Int,
    @DrawableRes val icon: Int,
    @ColorRes val iconTint: Int
) {
    UNDEFINED(R.drawable.bg_plain_rounded, R.color.ozOrangePale, R.drawable.ic_info, R.color.ozOrange),
    NOT_MATCH(R.drawable.bg_crayola_red_rounded, R.color.ozRedPale, R.drawable.ic_warning, R.color.ozRed),
    ALL_MATCH(R.drawable.bg_green_light_rounded, R.color.ozGreenLight, R.drawable.ic_check, R.color.green_500)
}
