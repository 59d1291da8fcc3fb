/*
 * Fixes the pager controller view's height at 32 dp after the first layout change of the view this
 * listener is registered on.
 */
package app.adapter

import android.content.Context
import android.view.View
import app.rx2.dpToPx
import ru.renlero.flex.commonfeature.presentation.view.PagerAdapterControllerView

internal class PagerAdapterLayoutListener(
        private val pagerView: PagerAdapterControllerView,
        private val context: Context
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, i: Int, i1: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int) {
        // Removing itself first means the height is assigned only on the first layout change.
        view.removeOnLayoutChangeListener(this)
        pagerView.layoutParams.height = context.dpToPx(32)
    }

}
