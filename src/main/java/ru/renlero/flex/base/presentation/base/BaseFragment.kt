/*
 * Base fragment that inflates the layout from layoutId, runs initViews and sends an optional
 * screen-view analytics event in onCreate, and binds each LifecycleBindable view in the inflated
 * tree to the view lifecycle. It keeps three CompositeDisposable buckets, which are cleared at
 * onPause, onStop and onDestroyView, so a subscription registered through the add helpers ends at
 * the matching lifecycle step. Clearing, rather than disposing, keeps each bucket usable for the
 * next cycle. It also offers helpers for titles, the action bar, starting activities with an
 * optional payload Bundle under "EXTRA_PAYLOAD", and showing one alert dialog at a time.
 */
package ru.renlero.flex.base.presentation.base

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.core.view.children
import app.scan.LifecycleBindable
import ru.renlero.flex.R

abstract class BaseFragment : Fragment(), BackPressHandler {

    /**
     * Имя экрана для аналитики: если задано, в [onCreate] отправляется событие просмотра экрана.
     */
    open val screenName: String? = null

    @get:StringRes
    abstract val titleResId: Int?

    private val pauseDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Cleared in onDestroyView, so these subscriptions end with the view even though the fragment
     * instance may outlive it.
     */
    private val viewDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Cleared in onStop before super.onStop runs.
     */
    private val stopDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds the single dialog from createDialog; it is replaced on each call and released in
     * onDestroyView.
     */
    private var dialog: AlertDialog? = null

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    fun getApp(): Application? = activity?.application

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Called from onCreate, which runs before onCreateView, so the fragment's view does not exist
     * yet when this runs.
     */
    open fun initViews() {
        // override me
    }

    /**
     * Устанавливает в качестве заголовка Action Bar'а строку [id], в которой
     * отображает [formatArgs] через [String.format].
     */
    fun setActionBarTitleRes(@StringRes id: Int, vararg formatArgs: Any) {
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.title = getString(id, *formatArgs)
    }

    /**
     * Устанавливает в качестве заголовка Action Bar'а строку [title], применяя к ней [String.format]
     * с аргументами [formatArgs].
     */
    fun setActionBarTitle(title: CharSequence?, vararg formatArgs: Any) {
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.title = title?.toString()?.format(*formatArgs)
    }

    /**
     * Устанавливает в качестве заголовка [Activity] строку [id], в которой
     * отображает [formatArgs] через [String.format].
     */
    fun setTitleRes(@StringRes id: Int, vararg formatArgs: Any) {
        // Does nothing if the fragment has no activity.
        activity?.title = getString(id, *formatArgs)
    }

    /**
     * Устанавливает в качестве заголовка [Activity] строку [title], применяя к ней [String.format]
     * с аргументами [formatArgs].
     */
    fun setTitle(title: CharSequence?, vararg formatArgs: Any) {
        // A null title sets the activity title to null; for example, setTitle("Step %d of %d", 2,
        // 5) sets "Step 2 of 5".
        activity?.title = title?.toString()?.format(*formatArgs)
    }

    /**
     * Uses a hard cast, so it throws when there is no activity or the host is not an
     * AppCompatActivity; showActionBar behaves the same way.
     */
    fun hideActionBar() {
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    fun showActionBar() {
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onBackPressed() = false

    fun start(intent: Intent, payload: Bundle? = null) {
        // A null payload adds no extra.
        payload?.let { intent.putExtra("EXTRA_PAYLOAD", it) }
        startActivity(intent)
    }

    fun start(action: String, payload: Bundle? = null, vararg flags: Int) {
        start(Intent(action).run {
            // Each flag is added in turn; for example, flags A and B are combined by addFlags into
            // A or B.
            flags.forEach { addFlags(it) }
            this
        }, payload)
    }

    fun startForResult(action: String,
                       requestCode: Int,
                       payload: Bundle? = null,
                       resultForActivity: Boolean = false) {
        Intent(action).run {
            payload?.let { putExtra("EXTRA_PAYLOAD", it) }

            // When true, the activity starts the request, so the result goes to the activity's
            // onActivityResult rather than this fragment's, and nothing starts if there is no
            // activity.
            if (resultForActivity) {
                activity?.startActivityForResult(this, requestCode)
            } else {
                startActivityForResult(this, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // No event is sent when screenName is null.
        screenName?.let { AnalyticsTracker.logEvent(AnalyticsEvent.ScreenViewEvent(it, null)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before the view lifecycle resumes, so each LifecycleBindable view's reset() runs on resume.
        bindLifecycleViews(view)
    }

    private fun bindLifecycleViews(view: View) {
        // The walk is depth-first, so the children of a bindable ViewGroup are still visited.
        if (view is LifecycleBindable) view.bindTo(viewLifecycleOwner.lifecycle, view)
        (view as? ViewGroup)?.children?.forEach(::bindLifecycleViews)
    }

    override fun onDestroyView() {
        // View-bound subscriptions are cleared before super tears down the view.
        viewDisposables.clear()
        // The dialog is dismissed and the reference dropped here.
        dialog?.dismiss()
        dialog = null

        super.onDestroyView()
    }

    override fun onPause() {
        pauseDisposables.clear()

        super.onPause()
    }

    override fun onStop() {
        stopDisposables.clear()

        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Runs after super.onResume, so overrides see the fragment already resumed.
        onScreenResumed()
    }

    open fun onScreenResumed(){
        //for override

    }

    fun createDialog(
        message: String,
        title: CharSequence? = null,
        cancelable: Boolean = true,
        okButtonClickListener: (() -> Unit)? = null
    ) {
        // Any previous dialog is cancelled first, so at most one dialog is shown.
        dialog?.cancel()
        // requireActivity throws if the fragment is not attached.
        dialog = AlertDialog.Builder(requireActivity())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.common_ok) { _: DialogInterface, _: Int -> okButtonClickListener?.invoke() }
            .show()
    }

    /**
     * Lets a chain end with .addViewDisposable(); the Boolean is the result of
     * CompositeDisposable.add.
     */
    open fun Disposable.addViewDisposable(): Boolean = viewDisposables.add(this)

    open fun addViewDisposables(vararg disposables: Disposable) {
        viewDisposables.addAll(*disposables)
    }

    open fun Disposable.disposeOnPause(): Boolean = pauseDisposables.add(this)

    open fun addPauseDisposables(vararg disposables: Disposable) {
        pauseDisposables.addAll(*disposables)
    }

    /**
     * Single-argument form that forwards to the vararg version.
     */
    fun addPauseDisposable(disposable: Disposable) = addPauseDisposables(disposable)

    open fun addStopDisposables(vararg disposables: Disposable) {
        stopDisposables.addAll(*disposables)
    }

    /**
     * Takes no format arguments, which keeps the Int overload distinct from
     * setTitle(CharSequence?).
     */
    fun setTitle(@StringRes id: Int) = setTitleRes(id)
}
