/*
 * Ties an MVP presenter to an activity. The presenter is kept in a PresenterHolder ViewModel, so
 * the same instance survives configuration changes, and presenterProvider is only called when the
 * holder is empty. onStart attaches the view and starts navigation observation. onPause and onStop
 * are passed on to the presenter. onDestroy detaches the view and unbinds the lifecycle only when
 * the activity is finishing. Error and message dialogs share one alertDialog slot, so at most one
 * of them is visible at a time. The remaining view-contract methods are empty or map to going back
 * or finishing.
 */
package ru.renlero.flex.base.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import progress.ProgressStyle
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.PresenterHolder
import ru.renlero.flex.base.presentation.mvp.WrongViewTypeException
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.base.presentation.view.PageStateView
import app.text.id.StringResource
import app.rx2.getString
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

/**
 * базовый класс для mvp - активити.
 */
abstract class BaseMvpActivity<V : BaseContractView, P : BaseContractPresenter<V>> :
    BaseInitActivity(), BaseContractView {

    /**
     * This must be set before onCreate needs it, which is on the first creation. Otherwise the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    open lateinit var presenterProvider: Provider<P>

    lateinit var presenter: P

    private var alertDialog: AlertDialog? = null

    /**
     * errorId is put into the error_id_fmt string, and the dialog gets the standard error title.
     */
    override fun showErrorById(errorId: String) {
        showDialog(
            message = getString(R.string.error_id_fmt, errorId),
            title = getString(R.string.dialog_title_error)
        )
    }

    /**
     * The text shown is always error_unknown; the throwable's contents do not change the message.
     */
    override fun showError(errorThrowable: Throwable) {
        showDialog(
            message = getString(R.string.error_unknown),
            title = getString(R.string.dialog_title_error)
        )
    }

    override fun showMessageDialog(
        stringResource: StringResource,
        okButtonClickListener: (() -> Unit)?
    ) {
        showDialog(
            message = getString(stringResource),
            okButtonClickListener = okButtonClickListener
        )
    }

    private fun showDialog(
        message: String,
        title: CharSequence? = null,
        okButtonClickListener: (() -> Unit)? = null
    ) {
        // Any dialog already open is cancelled first, so repeated errors replace it instead of
        // stacking.
        alertDialog?.cancel()
        val builder = AlertDialog.Builder(this)
        with(builder) {
            this.setTitle(title)
            this.setMessage(message)
            // The AlertDialog closes itself when the positive button is pressed; the optional
            // listener runs as well.
            this.setPositiveButton(R.string.common_ok) { dialog, _ ->
                okButtonClickListener?.invoke()
            }
            alertDialog = this.create()

        }
        alertDialog?.show()
    }

    private fun getStringOrDefault(string: String, stringId: Int): String {
        // -1 is the marker for no resource: for example, getStringOrDefault("x", -1) returns "x".
        return if (stringId != -1) getString(stringId) else string
    }

    /**
     * для автоматической привязки Lifecycle к компонентам активити
     */
    @Suppress("LeakingThis")

    //region Magic

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) returns the same holder after rotation, so an existing presenter
        // is reused and the provider is only called on the first creation.
        presenter = (ViewModelProvider(this)[PresenterHolder::class.java] as PresenterHolder<V, P>).also {
            if (it.presenter == null) {
                        it.presenter = presenterProvider.get()
            }
        }.presenter!!
        presenter.bindLifecycle(lifecycle)
    }

    @CallSuper
    override fun onDestroy() {
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
        // The view is detached on every destroy. The lifecycle is only unbound when finishing, so
        // during a rotation the presenter stays bound and is reused by the next instance.
        presenter.detachView()
        if (isFinishing) {
            presenter.unbindLifecycle(lifecycle)
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        try {
            presenter.attachView(this as V)
            // A ClassCastException thrown while attaching or observing is rethrown as
            // WrongViewTypeException with the activity's class name.
            observeNavigation(presenter)
        } catch (e: ClassCastException) {
            throw WrongViewTypeException("Your ${this::class.java.simpleName} must have BaseContract.View in hierarchy", e)
        }
        // The presenter's onStart runs only after the view is attached.
        presenter.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    //endregion

    //stubs for interface methods

    @ViewStateCommand(scenario = SkipScenario::class)
    override fun setVisible(visible: Boolean) { }

    /**
     * Returns the window's content container; the !! throws if android.R.id.content is not found.
     */
    open fun getContentView(): View =
        window.decorView.findViewById<View>(android.R.id.content)!!

    override fun showProgressAnimated() { }

    override fun hideProgressAnimated() { }
    override fun setStyle(style: ProgressStyle?) { }

    override fun showProgress() { }

    @ViewStateCommand(scenario = SkipScenario::class)
    override fun showEmpty() { }

    @ViewStateCommand(scenario = SkipScenario::class)
    override fun setPageState(stateData: PageStateView.StateData) { }

    /**
     * A retry request is handled as a back press.
     */
    override fun showRetry() {
        onBackPressed()
    }

    /**
     * Hiding everything finishes the activity.
     */
    override fun hideAll() {
        finish()
    }

    override fun hideProgress2() { }
}
