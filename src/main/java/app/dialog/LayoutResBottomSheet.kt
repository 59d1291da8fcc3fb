/*
 * Fills the shell's content container by inflating the subclass's layout resource into it.
 */
package app.dialog

import android.widget.FrameLayout
import ru.renlero.flex.R

abstract class LayoutResBottomSheet : BaseBottomSheetFragment() {

    protected abstract val layoutResId: Int

    final override fun setupContent() {
        val container = view?.findViewById<FrameLayout>(R.id.layout_content)
        layoutInflater.inflate(layoutResId, container!!)
    }
}
