/*
 * Provides a full-screen dialog shell. It inflates a shared layout with a toolbar and puts the
 * subclass's layout from getLayoutRes inside that layout's layout_content frame. If getTitleRes
 * returns something other than -1, that string becomes the toolbar title. Disposables added to
 * tracker are cleared in every onPause, so subscriptions started in onDialogResume last only while
 * the dialog is resumed.
 */
package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import ru.renlero.flex.R
import ru.renlero.flex.base.databinding.BaseFullscreenDialogBinding
import app.rx2.viewBindingDelegate

/**
 * базовый класс для диалогов, покрывающих весь экран
 * заголовок тулбара задаётся через [getTitleRes], разметка содержимого - через [getLayoutRes]
 */
abstract class BaseFullscreenDialog : DialogFragment() {

    /**
     * -1 is the marker for no title. onViewCreated compares against the literal -1, so an override
     * of getTitleRes must return -1 to keep the toolbar untitled.
     */
    protected val defaultTitleRes = -1
    private val binding by viewBindingDelegate(BaseFullscreenDialogBinding::bind)
    protected val tracker = DisposableBag()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style has to be set here, before onCreateView, because DialogFragment
        // uses the style when it builds its dialog.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.base_fullscreen_dialog, container, false)
    }

    final override fun onPause() {
        super.onPause()
        // clear() disposes the current subscriptions but leaves the bag usable, so the next
        // onDialogResume can add to it again.
        tracker.clear()
    }

    final override fun onResume() {
        super.onResume()
        onDialogResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared layout must contain a FrameLayout with id layout_content; otherwise the cast
        // throws and the view is not created.
        val layoutContent = getView()?.findViewById<FrameLayout>(R.id.layout_content) as FrameLayout
        // Passing layoutContent as the root attaches the subclass's layout as a child of that
        // frame.
        layoutInflater.inflate(getLayoutRes(), layoutContent)
        if (getTitleRes() != -1) binding.toolbar.setTitle(getTitleRes())
        // Tapping outside the dialog or pressing back closes it.
        isCancelable = true
    }

    protected open fun onDialogResume() {
        // callback on resume dialog
    }

    @StringRes
    protected open fun getTitleRes(): Int {
        return defaultTitleRes
    }

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
}
