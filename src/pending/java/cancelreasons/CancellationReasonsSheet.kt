package cancelreasons

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

/**
 * Bottom sheet hosting CancellationReasonsFragment. It expands, dims what is behind it and closes
 * on an outside tap.
 */
class CancellationReasonsSheet : FragmentContentBottomSheet(CancellationReasonsFragment::class) {

    override val expandable: Boolean = true
    override val cancelableOnOutsideTouch: Boolean = true
    override val dimBackground: Boolean = true

    override fun getHeaderTitleRes(): Int {
        return R.string.fragment_cancellation_reasons_bs_title
    }
}
