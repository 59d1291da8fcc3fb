/*
 * Wraps every bottom-sheet dialog in one shared shell layout that has a header, a close button and
 * a content frame, and leaves the content to subclasses. onCreateView inflates the shell and
 * checks that its required views exist. onViewCreated then calls setupContent before it applies
 * the title and the close-button visibility. onStart adjusts the sheet's size, hiding and
 * collapsing through its BottomSheetBehavior, and onResume wires the close button and the back
 * key. Subclasses steer all of this only through the open members.
 */
package ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.binding2.FirstStepViewModel
import androidx.viewbinding.ViewBindings as ChildViews
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.renlero.flex.R

/**
 * Базовый класс для Фрагментов-диалогов с возможностью:
 * - отключить возможность закрывать
 * - показать/скрыть кнопку закрытия
 * - задать заголовок
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read through getBinding, which throws IllegalStateException while
     * this is still null.
     */
    private var binding: FirstStepViewModel? = null
    protected open val titleResId = -1
    protected open val cancelable = true

    /**
     * Lets a subclass swallow one back press: while it is false, the next released BACK key only
     * resets it to true and does not dismiss.
     */
    protected var backPressPending = true

    protected open fun allowsCancel() = cancelable

    protected open fun showCloseButton() = false

    protected open fun usesConstraintLayout() = false

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this layout must be a CoordinatorLayout, because the cast below throws
        // ClassCastException otherwise.
        val view = inflater.inflate(R.layout.view_base_selfreg_bottom_sheet, container, false)

        // Каждая View разметки обязательна, иначе сообщаем имя отсутствующего ресурса
        fun <T : View> requireChild(id: Int): T = ChildViews.findChildViewById<T>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Only the presence of these views is checked here; apart from the close button and the
        // title, they are not kept.
        requireChild<Barrier>(R.id.barrier_actions)
        requireChild<Barrier>(R.id.barrier_header)
        requireChild<ConstraintLayout>(R.id.constraint)
        requireChild<AppCompatImageView>(R.id.image_additional_action)
        val imageButtonClose = requireChild<AppCompatImageView>(R.id.image_button_close)
        requireChild<AppCompatImageView>(R.id.image_handlebar)
        requireChild<AppCompatImageView>(R.id.image_header_action)
        requireChild<FrameLayout>(R.id.layout_content)
        val root = view as CoordinatorLayout
        val textHeaderTitle = requireChild<AppCompatTextView>(R.id.text_header_title)
        binding = FirstStepViewModel(root, imageButtonClose, textHeaderTitle)
        return getBinding().root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        with(getBinding()) {
            // The default titleResId of -1 means no title, so the header's visibility and text are
            // left as the layout defines them; setHeaderTitle can still set them later.
            takeIf { titleResId != -1 }?.apply {
                textHeaderTitle.isVisible = true
                textHeaderTitle.setText(titleResId)
            }
            imageButtonClose.isVisible = showCloseButton()
        }
    }

    fun getBinding() = binding ?: error(
            "Использование binding вне методов ЖЦ onCreateView() и onDestroyView()"
    )

    fun setHeaderTitle(text: String) {
        with(getBinding()) {
            textHeaderTitle.isVisible = true
            textHeaderTitle.text = text
        }
    }

    abstract fun setupContent()

    final override fun onResume() {
        super.onResume()

        if (showCloseButton()) {
            getBinding().imageButtonClose.setOnClickListener { dismiss() }
        }

        // Every BACK event is consumed. Only ACTION_UP acts on it, and only then if
        // backPressPending is true and allowsCancel() permits it. For example, if backPressPending
        // is false, the first press just sets it to true and the second press dismisses.
        requireDialog().setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (backPressPending) {
                        if (allowsCancel()) dismiss()
                    } else {
                        backPressPending = true
                    }
                }
                true
            } else {
                false
            }
        }
    }

    final override fun onStart() {
        super.onStart()
        // Stretches the sheet container to full height and expands it. The content frame is then
        // pinned to the bottom of the constraint layout with height 0, so it fills the space
        // between its top constraint and the bottom edge.
        if (usesConstraintLayout()) {
            val dialog = requireDialog()

            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                it.layoutParams = it.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Throws NullPointerException if the dialog has no view with this ID.
            val constraintLayout = dialog.findViewById<ConstraintLayout>(R.id.constraint)!!
            val layoutContent = dialog.findViewById<FrameLayout>(R.id.layout_content)!!

            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                layoutContent.id, ConstraintSet.BOTTOM,
                constraintLayout.id, ConstraintSet.BOTTOM
            )
            constraintSet.constrainHeight(layoutContent.id, 0)
            constraintSet.applyTo(constraintLayout)
        }

        // isCancelable = false stops the dialog from cancelling itself, and isHideable = false
        // stops the sheet from being swiped away.
        if (!allowsCancel()) {
            isCancelable = false
            val dialog = getDialog()!!
            dialog.findViewById<View>(R.id.design_bottom_sheet)!!.let {
                BottomSheetBehavior.from(it).apply {
                    isHideable = false
                }
            }
        }

        // Runs on every start, whatever the flags are, so dragging down from the expanded state
        // stops at the collapsed state first.
        val dialog = requireDialog()
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).skipCollapsed = false
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

}
