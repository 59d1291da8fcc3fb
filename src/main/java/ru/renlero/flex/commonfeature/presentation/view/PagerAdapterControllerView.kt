/*
 * Drives a "position of count" title with previous and next buttons for a ViewPager2, and shows an
 * empty-title text when the pager has no pages. currentPosition is the shared state:
 * setCurrentPosition moves the pager and refreshes the title and buttons, while the buttons step
 * the pager one page from currentPosition. PagerPageChangeListener and PagerDataObserver are built
 * with this view and exposed as pageChangeCallback and adapterDataObserver for registration on the
 * pager and its adapter. The companion functions make the private view update and item count
 * reachable from outside the class.
 */
package ru.renlero.flex.commonfeature.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.PagerDataObserver
import app.adapter.PagerPageChangeListener
import app.rx2.clicks
import app.rx2.dpToPx
import app.rx2.getFormattedString
import app.rx2.layoutInflater
import app.scan.LifecycleBindable
import databinding.ViewPagerAdapterControllerBinding
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.LifecycleAwareViewDelegate

class PagerAdapterControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), LifecycleBindable {

    private val binding: ViewPagerAdapterControllerBinding
    private val lifecycleDelegate = LifecycleAwareViewDelegate()

    /**
     * Both helpers are built in init after binding is assigned, each taking this view.
     */
    private val stateHelper: PagerPageChangeListener
    private val pageHelper: PagerDataObserver

    var viewPager: ViewPager2? = null
    @JvmField var onPageSelected: ((Int) -> Unit)? = null
    /** The page callback and the pager observers under the names the task list registers them by. */
    var onChangePositionCallback: ((Int) -> Unit)?
        get() = onPageSelected
        set(value) { onPageSelected = value }
    val pageChangeCallback: ViewPager2.OnPageChangeCallback get() = stateHelper
    val adapterDataObserver: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver get() = pageHelper
    /**
     * A plain field that Java callers can write directly, which skips the pager move and view
     * update that setCurrentPosition performs.
     */
    @JvmField var currentPosition: Int = 0

    init {
        layoutInflater.inflate(R.layout.view_pager_adapter_controller, this)

        // Looks up a direct child's view and fails when the layout lacks it
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The guidelines are looked up only so that a layout without them fails here; the binding
        // takes just the buttons and title.
        requireChildView<Guideline>(R.id.guideline_end)
        requireChildView<Guideline>(R.id.guideline_start)
        val nextButton: ImageButton = requireChildView(R.id.image_button_next)
        val prevButton: ImageButton = requireChildView(R.id.image_button_previous)
        val title: AppCompatTextView = requireChildView(R.id.text_title)

        binding = ViewPagerAdapterControllerBinding(this, nextButton, prevButton, title)
        stateHelper = PagerPageChangeListener(this)
        pageHelper = PagerDataObserver(this)

        adjustHeightContainer()
    }

    private fun adjustHeightContainer() {
        // Sets the height to 32 dp once, after the first layout, when the parent has supplied
        // layoutParams.
        doOnLayout {
            layoutParams.height = context.dpToPx(32)
        }
    }

    /**
     * Subscribes both buttons and passes the subscriptions to lifecycleDelegate; the clicks change
     * the pager's item but do not write currentPosition themselves.
     */
    override fun reset() {
        val disposables = arrayOf(
            binding.imageButtonPrevious.clicks {
                val newPosition = currentPosition.dec()
                // At page 0 the target is -1 and the click is ignored.
                if (newPosition >= 0) {
                    viewPager?.setCurrentItem(newPosition, true)
                }
            },
            binding.imageButtonNext.clicks { onScrollToNextPosition() }
        )
        lifecycleDelegate.addDisposables(*disposables)
    }

    private fun onScrollToNextPosition() {
        val newPosition = currentPosition.inc()
        // Example: with 4 pages and currentPosition 3, the target 4 is out of range and nothing
        // happens.
        if (newPosition < itemCount) {
            viewPager?.setCurrentItem(newPosition, true)
        }
    }

    fun setNavigationButtonsVisibility(visibleBack: Boolean, visibleNext: Boolean) {
        binding.imageButtonPrevious.isVisible = visibleBack
        binding.imageButtonNext.isVisible = visibleNext
    }

    private fun setViewStateByPosition(position: Int) {
        // Also the case while viewPager or its adapter is null, since itemCount then reads 0.
        if (itemCount == 0) {
            binding.textTitle.setText(R.string.adapter_controller_view_title_empty)
            setNavigationButtonsVisibility(visibleBack = false, visibleNext = false)
        } else {
            setTitle(position = position)
            // Example: with 4 pages, position 0 shows only next, position 3 shows only back, and a
            // single page hides both.
            setNavigationButtonsVisibility(
                visibleBack = position > 0,
                visibleNext = position != itemCount - 1
            )
        }
    }

    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        // Skips setCurrentItem when the position is unchanged, so a repeated call for the same
        // page only refreshes the title and buttons.
        if (currentPosition != position) {
            currentPosition = position
            viewPager?.setCurrentItem(position, smoothScroll)
        }
        setViewStateByPosition(position = position)
    }

    private fun setTitle(position: Int) {
        // Shown one-based: position 0 with 4 pages passes 1 and 4 to the pattern.
        binding.textTitle.text =
            getFormattedString(R.string.adapter_controller_view_title_pattern, position + 1, itemCount)
    }

    /**
     * Read from the adapter on each access rather than cached.
     */
    private val itemCount: Int
        get() = viewPager?.adapter?.itemCount ?: 0

    /**
     * The lifecycle callbacks and bindTo below forward to lifecycleDelegate unchanged.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifecycleDelegate.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleDelegate.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        lifecycleDelegate.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        lifecycleDelegate.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        lifecycleDelegate.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleDelegate.onDestroy(owner)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleDelegate.onStateChanged(owner, event)
    }

    override fun onSourceStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleDelegate.onSourceStateChanged(source, event)
    }

    override fun bindTo(fragmentViewLifecycle: Lifecycle, callbackView: LifecycleBindable) {
        lifecycleDelegate.bindTo(fragmentViewLifecycle, callbackView)
    }

    companion object {
        @JvmStatic
        fun updateViewState(view: PagerAdapterControllerView, position: Int) = view.setViewStateByPosition(position)

        @JvmStatic
        fun countItems(view: PagerAdapterControllerView): Int = view.itemCount
    }
}
