/*
 * Shows CancellationReasonsFragment inside a bottom sheet that takes full height, can be
 * cancelled, and uses the reasons title as its header.
 */
package cancelreasons

import app.dialog.FragmentContentBottomSheet
import ru.renlero.flex.R

class CancellationReasonsSheet : FragmentContentBottomSheet(CancellationReasonsFragment::class) {

    override val isFullHeight: Boolean = true
    override val cancelable: Boolean = true
    val dimBackground: Boolean = true

    override val headerTitleRes: Int get() {
        return R.string.fragment_cancellation_reasons_bs_title
    }
}
