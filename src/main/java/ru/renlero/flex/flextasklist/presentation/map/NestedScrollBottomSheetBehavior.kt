package ru.renlero.flex.flextasklist.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.renlero.flex.R
import java.lang.ref.WeakReference

/**
 * Custom behavior для BottomSheet, который может работать с вложенными скроллируемыми view.
 */
class NestedScrollBottomSheetBehavior<V : View>(
        context: Context,
        attrs: AttributeSet
) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * A weak reference, so the behavior does not keep the sheet's views alive. It is cleared on
     * attach and detach, so a new child triggers a fresh lookup.
     */
    private var scrollViewRef: WeakReference<NestedScrollView>? = null

    override fun onAttachedToLayoutParams(layoutParams: CoordinatorLayout.LayoutParams) {
        super.onAttachedToLayoutParams(layoutParams)
        scrollViewRef?.clear()
        scrollViewRef = null
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        scrollViewRef?.clear()
        scrollViewRef = null
    }

    override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: V,
            event: MotionEvent
    ): Boolean {
        // The scroll view is looked up lazily on the first touch event and cached after that.
        var scrollView = scrollViewRef?.get()

        if (scrollView == null) {
            scrollView = child.findViewById<NestedScrollView>(R.id.scroll_nested_task) ?: return super.onInterceptTouchEvent(parent, child, event)
            // Флаг isDraggable выставляется, только пока список прокручен в самое начало
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> isDraggable = scrollY == 0 }
            scrollViewRef = WeakReference(scrollView)
        }

        val x = event.rawX
        val y = event.rawY
        // getLocationOnScreen writes x into index 0 and y into index 1.
        val scrollLocation = IntArray(2)
        scrollView.getLocationOnScreen(scrollLocation)

        val left = scrollLocation[0]
        val top = scrollLocation[1]
        // For example, left 40 and width 300 give right 340. The edges are exclusive, so a touch
        // exactly on 40 or 340 counts as outside.
        val right = scrollView.width + left
        val bottom = scrollView.height + top

        // A screen location of (0, 0) falls back to the default interception.
        if (left == 0 && top == 0) return super.onInterceptTouchEvent(parent, child, event)

        // Касания внутри скролла (и отмена) не перехватываются в состояниях из списка
        return if ((x > left && x < right && y > top && y < bottom) || event.action == MotionEvent.ACTION_CANCEL) {
            // Returns false when state is collapsed, half-expanded or expanded, and true in any other
            // state.
            state !in NESTED_SCROLL_STATES
        } else {
            super.onInterceptTouchEvent(parent, child, event)
        }
    }

    companion object {
        /** The sheet view's behavior, which its layout sets to this class. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): NestedScrollBottomSheetBehavior<V> =
            BottomSheetBehavior.from(view) as NestedScrollBottomSheetBehavior<V>

        /**
         * Wrapped in a List only so that `in` can test state against it. Order does not matter.
         */
        private val NESTED_SCROLL_STATES = intArrayOf(
                STATE_COLLAPSED,
                STATE_HALF_EXPANDED,
                STATE_EXPANDED
        ).toList()
    }

    /** The height the sheet keeps above the screen's bottom edge when collapsed. */
    fun setHiddenMinOffset(offset: Int) {
        peekHeight = offset
    }
}
