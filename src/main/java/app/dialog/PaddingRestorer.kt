/*
 * An Rx Action that restores the owner view's saved bottom padding, keeping the other sides, and
 * skips a null view.
 */
package app.dialog

class PaddingRestorer(private val owner: BaseBottomSheetFragment) : io.reactivex.functions.Action {
    override fun run() {
        owner.view?.let { v ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, owner.savedBottomPadding)
        }
    }
}
