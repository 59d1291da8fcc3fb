/*
 * Shows an optional content view in a Material bottom sheet, with an optional close button.
 * onCreateView inflates the layout and builds the binding. onViewCreated adds the content and the
 * button to the binding's contentContainer. onStart sets the sheet behaviour for sheetMode and
 * slides the sheet up from below the window. The binding is set in onCreateView and cleared in
 * onDestroyView, so every use of binding!! must happen between those two calls.
 */
package ui.bottomsheet2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.updateConstraints
import buttons.CloseButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import databinding.ImagePickerPlaceholderBinding
import util.DimensionUtils
import ru.renlero.flex.R
import ui.button2.TextSize
import views.ViewFinder

class SheetDialogFragment(
    val contentView: View? = null,
    val onDismiss: () -> Unit = NoOpAction,
    val sheetMode: SheetMode = SheetMode.HUG_CONTENT,
    val showCloseButton: Boolean = true,
) : BottomSheetDialogFragment() {

    /**
     * This is null outside the view lifecycle and is cleared in onDestroyView.
     */
    private var binding: ImagePickerPlaceholderBinding? = null
    private val interpolator = LinearInterpolator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root must be a FrameLayout, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.sheet_view, null, false)

        // Binds the inflated layout, failing on a missing required view
        var missingId = R.id.cardContainer
        // missingId follows the lookup in progress, so the exception names the first required view
        // that is missing.
        val cardContainer = ViewFinder.findChildViewById(view, R.id.cardContainer) as MaterialCardView?
        if (cardContainer != null) {
            missingId = R.id.contentContainer
            val contentContainer = ViewFinder.findChildViewById(view, R.id.contentContainer) as ConstraintLayout?
            if (contentContainer != null) {
                val root = view as FrameLayout
                binding = ImagePickerPlaceholderBinding(root, cardContainer, contentContainer, root)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching contentView lets the same instance be added again if the view is recreated;
        // otherwise addView fails because the child already has a parent.
        contentView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }

        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after the framework finishes its own dismiss handling.
        onDismiss.invoke()
    }

    override fun onStart() {
        super.onStart()

        // The behaviour is attached to the dialog's sheet container, which is the parent of this
        // fragment's view.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        when (sheetMode) {
            SheetMode.EXPANDED -> {
                updateSheetHeight()
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.isFitToContents = true
            }
            SheetMode.HALF_SCREEN -> {
                updateSheetHeight()
                // On a 2000px tall display, for example, the peek height is 1000px. Turning off
                // fit-to-contents makes the half-expanded state usable.
                val halfScreenHeight = resources.displayMetrics.heightPixels / 2
                behavior.setPeekHeight(halfScreenHeight)
                behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                behavior.isFitToContents = false
            }
            SheetMode.HUG_CONTENT -> {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.isFitToContents = true
            }
            SheetMode.FULLSCREEN -> {
                updateSheetHeight()
                // With skipCollapsed set, dragging down hides the sheet instead of stopping at a
                // collapsed state.
                behavior.skipCollapsed = true
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.isFitToContents = true
            }
        }

        // If there is no window, the sheet is shown without the entry animation.
        val heightPixels = activity?.window?.decorView?.height ?: return

        val target = binding!!.root.parent as? View

        // The sheet starts one full window height below its place, then moves to 0 over 250ms at a
        // linear rate.
        target?.translationY = heightPixels.toFloat()

        target
            ?.animate()
            ?.setDuration(250)
            ?.setInterpolator(interpolator)
            ?.translationY(0f)
            ?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentView?.let { content ->
            if (content is RecyclerView) {
                content.apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    setupContentConstraints(this)
                }
            } else {
                val container = LinearLayout(requireContext()).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    orientation = LinearLayout.VERTICAL
                    addView(content)
                }

                NestedScrollView(requireContext(), null).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    addView(container)

                    isVerticalScrollBarEnabled = false
                    overScrollMode = View.OVER_SCROLL_NEVER
                }.also { scrollView ->
                    setupContentConstraints(scrollView)
                }
            }
        }

        if (showCloseButton) {
            val dismissAction = DismissSheetAction(this)
            val closeButton = CloseButton(requireContext()).apply {
                setPreset(TextSize.SIZE_HEADER_400)
                setIcon(R.drawable.ic_s_cross)
                setOnClickListener { dismissAction() }
                // CloseButtonConstraints finds the button by this id.
                id = R.id.sheetViewCloseButton
            }

            binding!!.contentContainer.apply {
                // The button is added after the content, so it is drawn on top of it.
                addView(closeButton)
                updateConstraints(CloseButtonConstraints(closeButton))
            }
        }
    }

    override fun getTheme(): Int = R.style.SheetTheme

    private fun setupContentConstraints(view: ViewGroup) {
        // ConstraintSet addresses views by id, so the view needs a unique id before its
        // constraints are applied.
        view.id = View.generateViewId()

        val container = binding!!.contentContainer

        container.addView(view)

        container.updateConstraints(ContentConstraints(view))
    }

    private fun updateSheetHeight() {
        val layout = binding!!.cardContainer

        layout.layoutParams = layout.layoutParams.apply {
            // The card fills the display height less 16dp. For example, at 2000px and 32px for
            // 16dp, the height is 1968px.
            height = resources.displayMetrics.heightPixels - DimensionUtils.dpToPx(16)
        }
    }
}
