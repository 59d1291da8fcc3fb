/*
 * Shows a "position of count" title with previous and next buttons for a RecyclerView, or an
 * empty-state title when the list has no items. The screen sets recyclerView, registers
 * adapterDataObserver on its adapter and binds the view to a lifecycle; reset then subscribes the
 * two buttons. Button clicks scroll the list one item either way, while setSelectedAdapterPosition
 * records selectedPosition and calls refresh. refresh derives the title and button visibility from
 * selectedPosition and the adapter's item count, and selectedPosition survives recreation through
 * SavedState.
 */
package ru.renlero.flex.commonfeature.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcel
import android.os.Parcelable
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterDataObserver
import app.rx2.clicks
import app.rx2.dpToPx
import app.rx2.getColor
import app.rx2.getFormattedString
import app.rx2.layoutInflater
import app.scan.LifecycleBindable
import databinding.ViewAdapterControllerBinding
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.view.LifecycleAwareViewDelegate

class AdapterControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), LifecycleBindable {

    private val binding: ViewAdapterControllerBinding
    /**
     * Created in init with this view once binding is assigned; outside code reaches it only
     * through adapterDataObserver.
     */
    private val stateHelper: AdapterDataObserver

    /** Registered on the list's adapter by the screen, so the title and buttons follow its data. */
    val adapterDataObserver: AdapterDataObserver get() = stateHelper
    private val lifecycleDelegate = LifecycleAwareViewDelegate()

    /**
     * Called by refresh every time it finds zero items, not only on the first change to empty.
     */
    var onEmptyDataSet: (() -> Unit)? = null
    var recyclerView: RecyclerView? = null

    /**
     * Zero-based index that the title and buttons are computed from; it is set by
     * setSelectedAdapterPosition or state restore, while button clicks only scroll the list.
     */
    var selectedPosition: Int = 0

    init {
        layoutInflater.inflate(R.layout.view_adapter_controller, this)

        // Looks up a direct child's view and fails when the layout lacks it
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val titleEmpty: AppCompatTextView = requireChildView(R.id.view_adapter_controller_empty_title)
        // The guidelines are looked up only so that a layout without them fails here; the binding
        // takes just the titles and buttons.
        requireChildView<Guideline>(R.id.view_adapter_controller_guideline_end)
        requireChildView<Guideline>(R.id.view_adapter_controller_guideline_start)
        val nextButton: ImageButton = requireChildView(R.id.view_adapter_controller_next_btn)
        val prevButton: ImageButton = requireChildView(R.id.view_adapter_controller_previous_btn)
        val title: AppCompatTextView = requireChildView(R.id.view_adapter_controller_title)

        binding = ViewAdapterControllerBinding(this, titleEmpty, nextButton, prevButton, title)
        stateHelper = AdapterDataObserver(this)

        adjustHeightContainer()
        // Lets onSaveInstanceState store selectedPosition; Android also needs the view to have an
        // id before its state is saved.
        isSaveEnabled = true

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdapterControllerView)
        // Index 1 holds the empty title text, index 0 the color resource
        typedArray.getString(1)?.let {
            titleEmpty.text = it
        }
        // Falls back to R.color.textColorTertiary when the attribute is absent.
        setColor(typedArray.getResourceId(0, R.color.textColorTertiary))
        typedArray.recycle()
    }

    private fun adjustHeightContainer() {
        // doOnLayout runs the block once, after the view has been laid out, so the parent has set
        // layoutParams by then; the height is then fixed at 32 dp whatever the layout XML says.
        doOnLayout {
            layoutParams.height = context.dpToPx(32)
        }
    }

    private fun setColor(colorId: Int) {
        val color = colorId.getColor(context)
        // SRC_IN keeps each icon's shape from its alpha but paints it entirely in the given color,
        // so the buttons match the text color.
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.viewAdapterControllerEmptyTitle.setTextColor(color)
        binding.viewAdapterControllerTitle.setTextColor(color)
        binding.viewAdapterControllerPreviousBtn.colorFilter = colorFilter
        binding.viewAdapterControllerNextBtn.colorFilter = colorFilter
    }

    /**
     * Jumps without animation and does nothing while recyclerView is null.
     */
    fun scrollToPosition(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    private fun onScrollToNextPosition() {
        val nextPosition = selectedPosition.inc()
        // Example: with 5 items and selectedPosition 4, nextPosition is 5, so a click at the last
        // item does nothing.
        if (nextPosition < itemCount) {
            scrollToPosition(nextPosition)
        }
    }

    /**
     * Subscribes both buttons and hands the two subscriptions to lifecycleDelegate; each call adds
     * a new pair.
     */
    override fun reset() {
        val disposables = arrayOf(
            binding.viewAdapterControllerPreviousBtn.clicks {
                onScrollToPreviousPosition()
            },
            binding.viewAdapterControllerNextBtn.clicks {
                onScrollToNextPosition()
            }
        )
        lifecycleDelegate.addDisposables(*disposables)
    }

    private fun setTitle(position: Int) {
        // Shown one-based: position 2 with 7 items passes 3 and 7 to the pattern.
        binding.viewAdapterControllerTitle.text =
            getFormattedString(R.string.adapter_controller_view_title_pattern, position + 1, itemCount)
        // Hides the empty title so only one of the two titles is visible at a time.
        binding.viewAdapterControllerEmptyTitle.isVisible = false
        binding.viewAdapterControllerTitle.isVisible = true
    }

    fun setNavigationButtonsVisibility(visibleBack: Boolean, visibleNext: Boolean) {
        binding.viewAdapterControllerPreviousBtn.isVisible = visibleBack
        binding.viewAdapterControllerNextBtn.isVisible = visibleNext
    }

    fun refresh() {
        // Also true while recyclerView or its adapter is null, since itemCount then reads 0.
        if (itemCount == 0) {
            onEmptyDataSet?.invoke()
            binding.viewAdapterControllerEmptyTitle.isVisible = true
            binding.viewAdapterControllerTitle.isVisible = false
            setNavigationButtonsVisibility(false, false)
        } else {
            setTitle(selectedPosition)
            // Example: with 5 items, position 0 hides back and shows next, position 4 shows back
            // and hides next, and a single item hides both.
            setNavigationButtonsVisibility(selectedPosition > 0, selectedPosition != itemCount - 1)
        }
    }

    private fun onScrollToPreviousPosition() {
        val previousPosition = selectedPosition.dec()
        // At position 0 the target is -1, so the click does nothing.
        if (previousPosition >= 0) {
            scrollToPosition(previousPosition)
        }
    }

    fun setSelectedAdapterPosition(position: Int) {
        selectedPosition = position
        // Animates the list to the position, unlike scrollToPosition, then redraws the title and
        // buttons for it.
        recyclerView?.smoothScrollToPosition(position)
        refresh()
    }

    /**
     * Read live from the adapter on each access, so it always reflects the current data.
     */
    private val itemCount: Int
        get() = recyclerView?.adapter?.itemCount ?: 0

    /**
     * The lifecycle callbacks and bindTo below all forward to lifecycleDelegate unchanged.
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

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Wraps the parent's state so ConstraintLayout's own state is kept alongside
        // selectedPosition.
        return SavedState(superState).apply {
            this.selectedPosition = this@AdapterControllerView.selectedPosition
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState((state as? SavedState)?.superState)
        // Any state not produced by this class restores as position 0; refresh is not called here,
        // so the title changes only on the next refresh.
        selectedPosition = (state as? SavedState)?.selectedPosition ?: 0
    }

    class SavedState : BaseSavedState {

        var selectedPosition: Int = 0

        /**
         * Reads fields in the order writeToParcel writes them: the parent's data first, then
         * selectedPosition.
         */
        constructor(parcel: Parcel) : super(parcel) {
            selectedPosition = parcel.readInt()
        }

        constructor(savedState: Parcelable?) : super(savedState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        override fun describeContents(): Int = 0

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }
    }
}
