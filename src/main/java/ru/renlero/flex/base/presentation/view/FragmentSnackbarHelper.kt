/*
 * Shows styled snackbars for a fragment and dismisses the current one when the fragment's view is
 * destroyed. The init block watches each new view lifecycle and keeps the fragment's root view as
 * the snackbar parent between its onCreate and onDestroy, so showSnackbar only works while a view
 * exists. showSnackbar builds a snackbar from a SnackbarState inside the view lifecycle scope,
 * tints it with applyStyle, optionally anchors it and adds an action, then stores it so the
 * destroy callback can dismiss it.
 */
package ru.renlero.flex.base.presentation.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.rx2.getColor
import extensions.tagOf
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks
import timber.log.Timber

/**
 * Хелпер для показа снеков во фрагменте. При показе снека ожидается, что вью фрагмента будет
 * существовать. Объект хранит ссылку на снек, она нужна, чтобы скрыть плашку, когда вью уничтожается.
 * [anchorView] нужен, когда мы хотим показать снек.
 */
class FragmentSnackbarHelper(private val fragment: Fragment) {

    /**
     * The last shown snackbar, replaced on each show and cleared when the view is destroyed.
     */
    private var snackbar: Snackbar? = null
    private var anchorView: View? = null

    init {
        // Each time the fragment gets a new view lifecycle owner, a fresh observer is attached, so
        // anchorView follows the current view when the view is recreated.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner.lifecycle.addObserver(
                object : LifecycleCallbacks {
                    override fun onCreate(owner: LifecycleOwner) {
                        super.onCreate(owner)
                        anchorView = fragment.view
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        anchorView = null
                        // Dismissing here keeps a snackbar from outliving the view it was attached
                        // to.
                        snackbar?.dismiss()
                        snackbar = null
                    }
                }
            )
        }
    }

    fun showSnackbar(state: SnackbarState) {
        // Without a view there is no parent to attach to, so the call only logs an error and shows
        // nothing.
        val validAnchorView = anchorView ?: run {
            Timber.tag(tagOf(this@FragmentSnackbarHelper)).e(
                IllegalStateException("View must be not null, when you invoke showSnackbar")
            )
            return
        }

        // The coroutine is bound to the view lifecycle, so it is cancelled if the view is
        // destroyed before it runs.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                Snackbar.make(
                    /* view */ validAnchorView,
                    /* text */ state.message,
                    /* duration */ state.duration
                ).let { snack ->
                    snack.applyStyle(state.colorScheme)

                    // A Barrier is used as the anchor whatever its visibility; any other view is
                    // used only while visible, so a hidden view does not lift the snackbar.
                    when (state.anchorView) {
                        null -> Unit
                        is Barrier -> snack.setAnchorView(state.anchorView)
                        else -> {
                            if (state.anchorView!!.isVisible) {
                                snack.setAnchorView(state.anchorView)
                            }
                        }
                    }
                    // actionTitle is a string resource id, and NO_ACTION_TITLE (-1) means no
                    // action button is added.
                    if (state.actionTitle != SnackbarState.NO_ACTION_TITLE) {
                        snack.setAction(
                            /* resId */ state.actionTitle
                        ) {
                            // A click runs the optional callback first, then closes the snackbar.
                            state.action?.invoke()
                            snack.dismiss()
                        }
                    }

                    snack.show()
                    // Сохраняем ссылку на снек, чтобы убрать его при уничтожении вью фрагмента.
                    snackbar = snack
                }
            } catch (e: Exception) {
                // Errors from building or showing, such as Snackbar.make finding no suitable
                // parent, are logged instead of thrown.
                Timber.tag(tagOf(this@FragmentSnackbarHelper)).e(e)
            }
        }
    }

    private fun Snackbar.applyStyle(style: SnackbarState.SnackbarStyle) {
        // The first child is cast to SnackbarContentLayout to reach the action and message views,
        // which relies on the Material snackbar's default layout.
        val snackbarView = this@applyStyle.view as ViewGroup
        // SRC_IN replaces the background's colour while keeping its alpha, so the drawable's shape
        // stays and only its colour changes.
        snackbarView.background.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(snackbarView.context, style.backgroundColorRes),
            PorterDuff.Mode.SRC_IN
        )
        val context = snackbarView.context
        // The action text takes the style's text colour, while the message below always uses
        // textColorPrimaryNegative.
        val actionTextColor: Int = context.getColor(style.textColorRes)
        val textColor: Int = ContextCompat.getColor(context, R.color.textColorPrimaryNegative)

        (snackbarView.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionTextColor)
        (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
    }
}
