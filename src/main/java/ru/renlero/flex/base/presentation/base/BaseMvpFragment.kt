/*
 * Binds an MVP presenter to a fragment and adds shared screen helpers: a progress overlay, a
 * page-state overlay, alert dialogs, snackbars and URL opening. The presenter is kept in a
 * PresenterHolder obtained from ViewModelProvider, so one instance outlives view recreation.
 * onAttach fills `presenter`, which every later lifecycle callback uses, so presenterProvider must
 * be set before the fragment attaches. Overlays are placed into the container from
 * getContentContainer and unwrapped from a ScrollView to its single child. View references and the
 * dialog are dropped in onDestroyView.
 */
package ru.renlero.flex.base.presentation.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.annotation.CallSuper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.BaseBottomSheetFragment
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.PresenterHolder
import ru.renlero.flex.base.presentation.mvp.WrongViewTypeException
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.view.FragmentSnackbarHelper
import ru.renlero.flex.base.presentation.view.PageStateView
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.base.presentation.view.progress.ProgressView
import app.text.id.StringResource
import app.rx2.canResolve
import app.rx2.getColor
import app.rx2.getStringWithArgs
import app.rx2.startActivitySafely
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

abstract class BaseMvpFragment<
    V : BaseContractView,
    P : BaseContractPresenter<V>,
    > : NavigatorFragment(), BaseContractView {

    /**
     * Read only in onAttach, and only when the holder has no presenter yet; if it is unset at that
     * point, the lateinit access throws.
     */
    open lateinit var presenterProvider: javax.inject.Provider<P>

    /** The presenter provider under the name the feature screens set it by. */
    var basePresenterProvider: javax.inject.Provider<P>
        get() = presenterProvider
        set(value) {
            presenterProvider = value
        }

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: P

    /**
     * Created on first setPageState, removed from its container and nulled in onDestroyView.
     */
    private var pageStateView: PageStateView? = null
    private var progressView: ProgressView? = null
    /**
     * Holds at most one dialog: showAlertDialog cancels the previous one before replacing it.
     */
    private var appCompatDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Built on first snackbar with no locking, so it must be used from one thread.
     */
    private val errorDialogView: FragmentSnackbarHelper by lazy(
        LazyThreadSafetyMode.NONE
    ) { FragmentSnackbarHelper(this) }

    /**
     * Отвечает за видимость индикатора прогресса
     */
    protected open var progressEnabled: Boolean = true
    private val pauseDisposables = io.reactivex.disposables.CompositeDisposable()
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Does nothing at all, callback included, when the container is not a ViewGroup; otherwise
     * runs the callback even if the view is already present.
     */
    fun <T : View> addViewIfNo(
        viewToAdd: T,
        viewContainer: View? = getContentContainer(),
        onSetViewInstance: (view: T) -> (Unit),
    ) {
        var groupContainer = viewContainer as? ViewGroup
        if (groupContainer != null) {
            if (groupContainer is ScrollView) {
                // A ScrollView holds one child, so views go into that child, which must be a
                // ViewGroup or the cast throws.
                groupContainer = groupContainer.getChildAt(0) as ViewGroup
            }
            onSetViewInstance(viewToAdd)
            // The presence check compares direct children only; this skips a second addView of the
            // same view.
            if (groupContainer.children.firstOrNull {
                    it == viewToAdd
                } == null) {
                (viewToAdd.parent as? ViewGroup)?.removeView(viewToAdd)
                groupContainer.addView(
                    viewToAdd,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            viewToAdd.visibility = VISIBLE
        }
    }

    private fun addProgressView(containerLayout: ViewGroup?) {
        // Reuses the existing progress view, so a recreated view hierarchy gets the same instance
        // back.
        val view = progressView ?: ProgressView(requireContext())
        var groupContainer = containerLayout
        if (groupContainer != null) {
            if (groupContainer is ScrollView) {
                groupContainer = groupContainer.getChildAt(0) as ViewGroup
            }
            progressView = view
            if (groupContainer.children.firstOrNull {
                    it == progressView
                } == null) {
                (view.parent as? ViewGroup)?.removeView(view)
                groupContainer.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // The overlay takes the visibility of its own secondaryView rather than always
            // becoming visible.
            view.visibility = view.binding.secondaryView.visibility
        }
    }

    private fun resolveString(string: String, stringId: Int) = if (stringId == -1) {
        string
    } else {
        getString(stringId)
    }

    private fun openInCustomTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(getColor(R.color.toolbarColor, requireActivity()) or -0x1000000).build()
        val uri = Uri.parse(url)

        // A copy of the tab intent with the data set is what canResolve checks; with no handler a
        // snackbar is shown instead.
        val intent = Intent(customTabsIntent.intent)
        intent.data = uri

        if (canResolve(context, intent)) {
            customTabsIntent.launchUrl(requireContext(), uri)
        } else {
            showState(SnackbarState(message = getString(R.string.error_no_apps_to_handle_intent)))
        }
    }

    open fun getContentContainer(): ViewGroup? {

        // Evaluated only in the else branch, so a fragment inside a BaseBottomSheetFragment does
        // not need a BaseActivity.
        fun getActivity(): BaseActivity =
            activity as? BaseActivity ?: throw IllegalStateException(
                "$this's activity must be ${BaseActivity::class.qualifiedName}"
            )

        return parentFragment.let {
            when (it) {
                is BaseBottomSheetFragment -> it.baseBinding.layoutContent

                else -> requireActivity().findViewById<ViewGroup>(
                    getActivity().childFragmentContainerId ?: -1
                )
            }
        }
    }

    private fun removeViewFromContainer(viewToRemove: View?) {
        if (viewToRemove == null) {
            return
        }

        // Removes the view only when it is a direct child of the current container; a view
        // elsewhere stays put.
        var groupContainer: ViewGroup? = getContentContainer()
        if (groupContainer != null) {
            if (groupContainer is ScrollView) {
                groupContainer = groupContainer.getChildAt(0) as ViewGroup
            }
            if (groupContainer.children.firstOrNull { it == viewToRemove } != null) {
                (viewToRemove.parent as? ViewGroup)?.removeView(viewToRemove)
            }
        }
    }

    private fun openInTelegram(url: String) {
        Uri.parse(url).let { u ->
            Intent(
                Intent.ACTION_VIEW,
                u
            ).apply {
                // Each trailing lambda given to startActivitySafely chains the next attempt: the
                // main app package, then the web package, then a custom tab.
                setPackage("org.telegram.messenger")
                startActivitySafely(this, context) {
                    startActivitySafely(
                        Intent(Intent.ACTION_VIEW, u).apply {
                            setPackage("org.telegram.messenger.web")
                        },
                        context,
                    ) { openInCustomTab(url) }
                }
            }
        }
    }

    override fun showMessageDialog(stringResource: StringResource, okButtonClickListener: (() -> Unit)?) {
        showAlertDialog(message = getStringWithArgs(stringResource), positiveButtonClickListener = okButtonClickListener)
    }

    override fun showState(state: SnackbarState) = errorDialogView.showSnackbar(state)

    private fun showAlertDialog(
        message: String,
        title: String? = null,
        positiveButtonClickListener: (() -> Unit)? = null,
    ) {
        // cancel, not dismiss, so the old dialog's cancel handling runs before it is replaced.
        appCompatDialog?.cancel()
        appCompatDialog = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.common_ok) { _, _ -> positiveButtonClickListener?.invoke() }
            .show()
    }

    /**
     * The throwable is not inspected; every error gets the same generic message and title.
     */
    override fun showError(errorThrowable: Throwable) = showAlertDialog(
        message = getString(R.string.error_unknown),
        title = getString(R.string.dialog_title_error),
    )

    override fun showProgress() {
        progressView?.setVisibleAnimated(true)
    }

    /**
     * Delegates so that subclasses overriding hideProgress also change this contract method.
     */
    override fun hideProgress2() = hideProgress()

    open fun hideProgress() {
        progressView?.setVisibleAnimated(false)
    }

    open fun openUrl(url: String) {
        when {
            url.contains("t.me") -> {
                openInTelegram(url)
            }

            else -> openInCustomTab(url)
        }
    }

    /**
     * No-op when there is no progress view, i.e. progressEnabled is false or the view was
     * destroyed.
     */
    protected open fun setProgressContainerSize(width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        progressView?.run {
            binding.progressViewContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = width
                this.height = height
            }
        }
    }

    protected open fun setProgressPadding(
        start: Int = 0,
        top: Int = 0,
        end: Int = 0,
        bottom: Int = 0,
    ) {
        progressView?.run {
            binding.progressBar.setPaddingRelative(start, top, end, bottom)
        }
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        val presenterHolder = ViewModelProvider(this)
            .get(PresenterHolder::class.java) as PresenterHolder<V, P>
        if (presenterHolder.presenter == null) {
            // The provider is only called when the holder is empty, so after recreation the
            // existing presenter is reused.
            presenterHolder.presenter = presenterProvider.get()
        }
        presenter = presenterHolder.presenter!!
        // Paired with unbindLifecycle in onDestroy.
        presenter.bindLifecycle(lifecycle)
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).apply {
            if (progressEnabled) {
                addProgressView(this)
            }
        }

    @CallSuper
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Unbinding after super keeps the presenter bound through the whole destroy callback.
        presenter.unbindLifecycle(lifecycle)
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before pageStateView is nulled below, otherwise the view could not be found to
        // remove.
        removeViewFromContainer(pageStateView)
        viewDisposables.clear()
        appCompatDialog?.dismiss()
        appCompatDialog = null
        // Ends the attachView from onViewCreated; the presenter itself lives on in its holder.
        presenter.detachView()
        progressView = null
        pageStateView = null
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        pauseDisposables.clear()
        presenter.onPause()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        try {
            // A cast failure surfaces as WrongViewTypeException naming the concrete fragment
            // class.
            presenter.attachView(this as V)
            presenter.observeNavigation()
        } catch (e: ClassCastException) {
            throw WrongViewTypeException("Your ${this.javaClass.simpleName} must have BaseContract.View in hierarchy", e)
        }
    }

    override fun showErrorById(errorId: String) = showAlertDialog(
        message = getString(R.string.error_id_fmt, errorId),
        title = getString(R.string.dialog_title_error),
    )

    final override fun setPageState(stateData: PageStateView.StateData) {
        // Same insertion pattern as addProgressView; the new view is stored only when a container
        // exists.
        val view = pageStateView ?: PageStateView(requireContext())
        var groupContainer: ViewGroup? = getContentContainer()
        if (groupContainer != null) {
            if (groupContainer is ScrollView) {
                groupContainer = groupContainer.getChildAt(0) as ViewGroup
            }
            pageStateView = view
            if (groupContainer.children.firstOrNull {
                    it == pageStateView
                } == null) {
                (view.parent as? ViewGroup)?.removeView(view)
                groupContainer.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            view.visibility = VISIBLE
        }
        // With no container on a first call pageStateView stays null, so showing and state setup
        // below do nothing.
        setVisible(true)
        pageStateView?.run {
            setStateData(stateData)
            if (stateData.actionButtonSetup != null) {
                // The click is bound only when the state defines a button; a missing onAction
                // falls back to onPageStateAction.
                bindActionClick(stateData.onAction ?: ::onPageStateAction)
            }
        }
    }

    final override fun setVisible(visible: Boolean) {
        pageStateView?.visibility = if (visible) VISIBLE else GONE
    }

    // Default action of the page state button does nothing
    @ViewStateCommand(scenario = SkipScenario::class)
    override fun onPageStateAction() {}

    override fun showEmpty() {}

    override fun setStyle(style: ProgressStyle?) {
        // A null style falls back to the presenter's style.
        progressView?.style = style ?: presenter.getStyle()
    }

    /**
     * Retry goes back through the activity; with no activity, nothing happens.
     */
    override fun showRetry() = activity?.onBackPressed() ?: Unit

    override fun showProgressAnimated() {
        // 300 ms fade; showProgress uses setVisibleAnimated's default instead.
        progressView?.setVisibleAnimated(true, animate = true, duration = 300)
    }

    override fun hideAll() {
        // Finishes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun hideProgressAnimated() {
        progressView?.setVisibleAnimated(false, animate = true, duration = 300)
    }

    override val childFragmentContainerId: Int? get() = null

    /**
     * ViewModelProvider(this) then passes no creation extras, so PresenterHolder is created
     * without arguments or saved state.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    companion object {

        const val GONE = View.GONE

        private const val VISIBLE = View.VISIBLE
    }
}
