/*
 * Provides a bottom sheet dialog that inflates a shared shell layout (header title, close button,
 * additional action image, content container) and lets subclasses fill the container through
 * setupContent, which runs from onViewCreated. onStart applies the open flags to the Material
 * BottomSheetBehavior. Each onResume wires the close button, the back key and keyboard-driven
 * bottom padding into one CompositeDisposable, and onPause clears it. Cancelling runs
 * onCancelCallback and then finishes navigation to the parent fragment host with a cancel event.
 * Dismissal runs onDismissCallback.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.keyboard.KeyboardHeightObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.renlero.flex.R
import ru.renlero.flex.base.databinding.ViewBaseBottomSheetBinding
import ru.renlero.flex.base.presentation.base.BackPressHandler
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.navigation.core.navigator.NavigatorHolder
import ru.renlero.flex.navigation.core.router.route.RouteCommand
import app.rx2.clicks2 as clicks
import app.rx2.viewBindingDelegate as viewBinding

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), BackPressHandler, NavigatorHolder {

    /**
     * Bound with ViewBaseBottomSheetBinding::bind over the shell layout inflated in onCreateView.
     */
    val baseBinding: ViewBaseBottomSheetBinding by viewBinding(ViewBaseBottomSheetBinding::bind)
    override val navigator: Navigator = Navigator()
    private val disposables = CompositeDisposable()
    /**
     * Bottom padding captured when the keyboard subscription starts. It is restored when the
     * keyboard height drops to 0 and when the subscription is disposed.
     */
    internal var savedBottomPadding = 0

    protected open val usesConstraintLayout: Boolean = false
    protected open val isFullHeight: Boolean = false
    protected open val cancelable: Boolean = true
    protected open val shouldShowCloseButton: Boolean = false
    protected open val isDraggable: Boolean = true

    /**
     * The value -1 means no header is shown from a resource, though setHeaderText can still show
     * one later.
     */
    protected open val headerTitleRes: Int = -1
    var onCancelCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    /**
     * The close button closes the sheet unless this returns true. A null check closes as well.
     */
    var canCloseCheck: (() -> Boolean)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.view_base_bottom_sheet, container, false)

    /**
     * Nulls both callbacks so that the destroyed fragment no longer holds or fires them.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissCallback = null
        onCancelCallback = null
    }

    /**
     * The dismiss callback runs before the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * clear() disposes the subscriptions but keeps the composite usable, so the next onResume can
     * add new ones.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        setupInteractions()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog's views exist, so setupDialogLayout can look up the
        // sheet and constraint views.
        if (usesConstraintLayout) {
            setupDialogLayout(dialog!!)
        }
        // Blocks cancelling on outside touch and back, and stops the sheet being dragged away. The
        // sheet view must exist here, or the !! throws.
        if (!cancelable) {
            isCancelable = false
            val dialog = this.dialog!!
            BottomSheetBehavior.from(
                dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            ).isHideable = false
        }
        // When isFullHeight is true, a downward drag hides the sheet instead of stopping at the
        // collapsed state.
        dialog?.changeBottomSheet { _, behavior ->
            behavior.skipCollapsed = isFullHeight
            behavior.isDraggable = isDraggable
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        with(baseBinding) {
            if (headerTitleRes != -1) {
                headerTitle.isVisible = true
                headerTitle.setText(headerTitleRes)
            }
            imageButtonClose.isVisible = shouldShowCloseButton
        }
    }

    /**
     * Called on every onResume, so the close-button and keyboard subscriptions are rebuilt after
     * each onPause clear, and the key listener is replaced each time.
     */
    @CallSuper
    protected open fun setupInteractions() {
        if (shouldShowCloseButton) {
            baseBinding.imageButtonClose.clicks {
                if (canCloseCheck?.invoke() != true) {
                    closeWithCancel()
                }
            }.addToDisposables()
        }
        // Only the back key's up event goes to onBackPressed, whose false result leaves the event
        // unconsumed; other key events are left unconsumed as well.
        dialog!!.setOnKeyListener(
            object : DialogInterface.OnKeyListener {
                override fun onKey(
                    dialogInterface: DialogInterface?,
                    keyCode: Int,
                    event: KeyEvent?
                ) = keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && onBackPressed()
            }
        )
        // Lifts the content above the soft keyboard and restores the saved padding once it hides
        KeyboardHeightObservable(requireActivity())
            .doOnSubscribe { savedBottomPadding = view?.paddingBottom ?: 0 }
            .doOnDispose { view?.updatePadding(bottom = savedBottomPadding) }
            .subscribe {
                // The keyboard height replaces the bottom padding rather than adding to it. With a
                // saved padding of 16 and a keyboard of 300, the padding becomes 300, then returns
                // to 16 when the height reported is 0.
                view?.run {
                    if (it != 0) {
                        if (paddingBottom != it) {
                            setPadding(paddingLeft, paddingTop, paddingRight, it)
                        }
                    } else {
                        if (paddingBottom != savedBottomPadding) {
                            setPadding(paddingLeft, paddingTop, paddingRight, savedBottomPadding)
                        }
                    }
                }
            }
            .addToDisposables()
    }

    /**
     * The cancel callback fires before navigation, and the parent host receives the
     * NAV_DEFAULT_CANCEL_EVENT result.
     */
    protected fun closeWithCancel() {
        onCancelCallback?.invoke()
        executeNavigation(
            RouteCommand.Finish(NavHost.PARENT_FRAGMENT, NavResult.Event("NAV_DEFAULT_CANCEL_EVENT"))
        )
    }

    override fun onBackPressed(): Boolean {
        closeWithCancel()
        return false
    }

    protected abstract fun setupContent()

    /**
     * Stretches the sheet to the parent's full height and sets its behavior state. It then lets
     * the content container fill the remaining space in the constraint layout.
     */
    protected open fun setupDialogLayout(dialog: Dialog) {
        dialog.changeBottomSheet { bottomSheet, behavior ->
            bottomSheet.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = this
            }
            behavior.setState(3)
        }

        // Both views must exist in the dialog, or !! throws. The container is tied to the
        // constraint layout's bottom, with a MATCH_CONSTRAINT height, so it spans from its
        // existing top constraint to that bottom.
        val constraint = dialog.findViewById<ConstraintLayout>(R.id.constraint)!!
        val container = dialog.findViewById<FrameLayout>(R.id.layout_content)!!
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint)
        constraintSet.connect(container.id, ConstraintSet.BOTTOM, constraint.id, ConstraintSet.BOTTOM)
        constraintSet.constrainHeight(container.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.applyTo(constraint)
    }

    fun setHeaderText(text: String) = with(baseBinding.headerTitle) {
        isVisible = true
        this.text = text
    }

    /**
     * Java callers see this method as setHeaderTitleRes.
     */
    @JvmName("setHeaderTitleRes")
    fun setHeaderTitle(@StringRes title: Int) {
        setHeaderText(
            resources.getString(title)
        )
    }

    fun clearAdditionalAction() {
        with(baseBinding.imageAdditionalAction) {
            setImageDrawable(null)
            setOnClickListener(null)
            isGone = true
        }
    }

    /**
     * Does nothing if the dialog has no design_bottom_sheet view, unlike the lookup in onStart for
     * non-cancelable sheets.
     */
    protected fun Dialog.changeBottomSheet(block: (FrameLayout, BottomSheetBehavior<FrameLayout>) -> Unit) {
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        block.invoke(bottomSheet, behavior)
    }

    /**
     * Returns the CompositeDisposable.add result, which is false when the composite is already
     * disposed.
     */
    protected fun Disposable.addToDisposables(): Boolean {
        return disposables.add(this)
    }

    protected fun addDisposable(disposable: Disposable): Boolean = disposable.addToDisposables()

    /**
     * Finishes to the parent fragment host without the cancel result or the cancel callback that
     * closeWithCancel uses.
     */
    protected fun finishNavigation() {
        executeNavigation(RouteCommand.Finish(NavHost.PARENT_FRAGMENT))
    }

}
