/*
 * Makes a bottom sheet full height and hands it a new state, so it can be used as a plain function
 * value.
 */
package ui.bottomsheet

import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Функция, разворачивающая bottomSheet на весь экран
 */
internal object ExpandSheetAction : (FrameLayout, BottomSheetBehavior<*>) -> Unit {

    override fun invoke(bottomSheet: FrameLayout, behavior: BottomSheetBehavior<*>) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the params back is what makes the sheet apply the new height.
        bottomSheet.layoutParams = layoutParams
        behavior.setState(3)
    }
}
