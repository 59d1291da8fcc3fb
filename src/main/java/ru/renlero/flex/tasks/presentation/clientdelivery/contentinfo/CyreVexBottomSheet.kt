/*
 * Sets up a draggable, cancelable bottom sheet around CyreVexFragment and expands it to the
 * sheet's measured height once the dialog layout is set up. When the view is created, it sets the
 * content's top margin, takes the header title from the navigation payload, and shows a copy icon
 * for every type except LOOSE. A click on that icon or on the header title posts a copy event to
 * the child fragment manager.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.contentinfo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.FragmentContentBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cyrevex.CyreVexType
import app.rx2.clicks2
import app.rx2.getDimensionPixelSize
import ru.renlero.flex.R
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.navigation.core.extension.setFragmentResult
import ru.renlero.flex.tasks.navigation.TasksNavGraph

/**
 * Bottom sheet that hosts CyreVexFragment; it can be dragged, closed with back press and
 * shown fullscreen.
 */
class CyreVexBottomSheet : FragmentContentBottomSheet(CyreVexFragment::class) {
    override val isDraggable = true

    override val cancelable = true

    override val isFullHeight = true

    override fun setupDialogLayout(dialog: Dialog) {
        dialog.changeBottomSheet(BottomSheetConfigurator)
    }

    /**
     * Passed to changeBottomSheet so it runs against the dialog's sheet frame and its behavior.
     */
    private object BottomSheetConfigurator : (FrameLayout, BottomSheetBehavior<*>) -> Unit {
        override fun invoke(bottomSheet: FrameLayout, behavior: BottomSheetBehavior<*>) {
            // The peek height is set to the sheet's full measured height, so even the collapsed
            // state shows the whole sheet.
            behavior.setPeekHeight(bottomSheet.measuredHeight)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context

        // With no attached context the margin step is skipped, but the title and icon setup below
        // still runs.
        if (context != null) {
            val margin: Int = getDimensionPixelSize(R.dimen.margin_4dp, context)

            val layoutContent = baseBinding.layoutContent

            val layoutParams = layoutContent.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.marginStart = layoutParams.marginStart
            // Of the four margins, only the top one gets a new value, the margin_4dp dimension in
            // pixels.
            layoutParams.topMargin = margin
            layoutParams.marginEnd = layoutParams.marginEnd
            layoutParams.bottomMargin = layoutParams.bottomMargin
            // Assigning the params back makes the layout pick up the changed margin.
            layoutContent.layoutParams = layoutParams
        }

        val input = requirePayload<TasksNavGraph.CyreVexScreen.CyreVexArgs>()

        setHeaderText(input.title)

        // For LOOSE the icon is left with whatever visibility the layout gives it, yet its click
        // is still subscribed below.
        if (input.type != CyreVexType.LOOSE) {
            baseBinding.imageAdditionalAction.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.v_ic_copy)
            }
        }
    }

    /**
     * Each click subscription goes to addDisposable, so it is bound to the sheet's disposables
     * rather than held here.
     */
    override fun setupInteractions() {
        super.setupInteractions()

        // Both the header action icon and the header title copy the order name
        arrayOf(
            baseBinding.imageAdditionalAction.clicks2(::copyOrderName),
            baseBinding.headerTitle.clicks2(::copyOrderName)
        ).forEach { addDisposable(it) }
    }

    private fun copyOrderName() {
        // The event goes to the child fragment manager under this fixed key, so only a listener
        // registered there for that key receives it.
        childFragmentManager.setFragmentResult(NavResult.Event("KEY_COPY_DELIVERY_NAME_EVENT"))
    }
}
