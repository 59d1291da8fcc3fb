/*
 * Abstract base fragment for task screens: the presenter calls its TaskView methods, and the
 * dialogs, bottom-sheet events and memo results it sets up call back into the presenter. initViews
 * wires the memo result and three bottom-sheet keys, two of which run actions that subclasses may
 * override. References to the reassign and revert-state dialogs are kept so a new one replaces any
 * that is showing, and onDestroyView dismisses and clears both. Calling a client asks for the call
 * permission first and dials only when it is granted.
 */
package ru.renlero.flex.tasks.presentation.common

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.rx2.getColor
import ru.renlero.flex.R
import app.permissions.PermissionRetriever
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.base.presentation.view.SnackbarState
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.navigation.core.extension.setBottomSheetEventListener
import ru.renlero.flex.navigation.core.extension.setFragmentResultListener
import app.task.state.TaskStateStyle

/**
 * The fragment itself implements TaskView<T>, while V and P fix the view and presenter types
 * passed to the MVP base.
 */
abstract class BaseTaskFragment<
    T : FullInfoTask,
    V : TaskView<T>,
    P : TaskPresenter<T, V>> : BaseMvpFragment<V, P>(), TaskView<T> {

    /**
     * Replaced on each show and cleared to null in onDestroyView, so a dismissed dialog is never
     * held past the view.
     */
    private var reassignDialog: AlertDialog? = null
    private var revertStateDialog: AlertDialog? = null

    /**
     * The defaults do nothing, so the reassign and trouble bottom-sheet events are ignored unless
     * a subclass overrides these.
     */
    open val reassignAction: () -> Unit = {}
    open val troubleAction: () -> Unit = {}

    private val permissionRetriever = PermissionRetriever(this)

    /**
     * Null while the fragment is not attached to an activity.
     */
    val activityFragmentManager: FragmentManager?
        get() = activity?.supportFragmentManager

    /**
     * Returns an empty set, so view models made from this fragment's defaults receive none of the
     * usual extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun initViews() {
        // Registered on the activity's fragment manager, not the child one, so memo results posted
        // there reach the presenter.
        setFragmentResultListener(
            requireActivity().supportFragmentManager,
            "KEY_REQUEST_MEMO",
            presenter::resolveMemoResult
        )
        setBottomSheetEventListener("KEY_REVERT_STATE", presenter::onRevertStateClick)
        // Wrapped in lambdas so the overridable property is read when the event fires, not when
        // the listener is registered.
        setBottomSheetEventListener("KEY_REASSIGN_TIME", { reassignAction.invoke() })
        setBottomSheetEventListener("KEY_SET_TROUBLE", { troubleAction.invoke() })
    }

    override fun showState(state: SnackbarState) {
        // Anchors the snackbar to the subclass's content view, which may be null.
        state.anchorView = getContentView()
        super.showState(state)
    }

    /**
     * An empty result triggers a retry instead of showing an empty screen.
     */
    override fun showEmpty() {
        presenter.onRetryClick()
    }

    override fun showStartedLimitConfirmation() {
        // Not cancelable, so the user has to pick: cancel goes to onCancelClick, confirm to
        // onStartedLimitConfirmed.
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setMessage(R.string.fragment_details_started_limit_confirmation_message)
            setNegativeButton(R.string.common_cancel) { _, _ ->
                presenter.onCancelClick()
            }
            setPositiveButton(R.string.common_sure) { _, _ ->
                presenter.onStartedLimitConfirmed()
            }
        }.show()
    }
    override fun showStartedLimitProhibition() {
        // Its only button leads to onCancelClick.
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setMessage(R.string.fragment_details_started_limit_prohibition_message)
            setPositiveButton(R.string.common_understand) { _, _ ->
                presenter.onCancelClick()
            }
        }.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        revertStateDialog?.dismiss()
        revertStateDialog = null
        reassignDialog?.dismiss()
        reassignDialog = null
    }

    override fun showState2(state: SnackbarState) {
        // Deferred to the view's message queue; when the view is null, nothing is shown.
        view?.post {
            showState(state)
        }
    }

    final override fun showRevertStateDialog(resolvedRevertStateId: Int, revertState: TaskStateStyle) {
        val message = getString(
            R.string.fragment_delivery_info_revert_state_title,
            getString(resolvedRevertStateId)
        )
        val subMessageText = getString(R.string.task_revert_state_result_pattern, getString(revertState.titleRes))
        val baseSubMessageText = getString(R.string.fragment_delivery_info_revert_state_message, subMessageText)
        // For example, if the message is "Will become Done." and the colored part is "Done", the
        // span runs from 12 to 16.
        val subMessageStartPos = baseSubMessageText.indexOf(subMessageText)
        val subMessageEndPos = subMessageStartPos + subMessageText.length
        val resultSubMessage = SpannedString(SpannableStringBuilder().apply {
            append(baseSubMessageText)
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the color, but not
            // text inserted at its end.
            setSpan(
                ForegroundColorSpan(getColor(revertState.colorRes, requireContext())),
                subMessageStartPos,
                subMessageEndPos,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        })

        // Closes any earlier revert dialog so that only the new one is shown and stored.
        revertStateDialog?.dismiss()
        AlertDialog.Builder(requireContext(), R.style.DefaultAlertDialog_CenterTitle).apply {
            setIcon(R.drawable.ic_danger_24dp)
            setTitle(message)
            setMessage(resultSubMessage)
            // With no listener, "No" only closes the dialog.
            setNegativeButton(R.string.common_no, null)
            setPositiveButton(R.string.common_yes) { _, _ ->
                presenter.onRevertStateConfirmed()
            }
        }.create().also { revertStateDialog = it }.show()
    }

    final override fun hideRevertStateDialog() {
        // The reference is kept, so onDestroyView can still clear it.
        revertStateDialog?.dismiss()
    }

    override fun showLoading(isLoading: Boolean) {
        // Not implemented
    }

    override fun callClient(clientPhone: String) {
        // On denial nothing happens; on grant, ACTION_CALL dials the number directly.
        permissionRetriever.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE)) {
            if (it) {
                requireContext().startActivity(
                    Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$clientPhone"))
                )
            }
        }
    }

    /**
     * The view used as the snackbar anchor in showState.
     */
    abstract fun getContentView(): View?

    override fun showSuccessState(state: SnackbarState) = showState(state)

    /** The state button is armed again the way the screen arms it when the task is updated. */
    override fun subscribeOnStateButton() = showTaskUpdated()

    /**
     * showLoading is empty here, so a subclass must override it for setLoading to show anything.
     */
    override fun setLoading(isLoading: Boolean) = showLoading(isLoading)

    override fun activityFinish() {
        // Does nothing when the fragment is detached.
        activity?.finish()
    }

    /**
     * The caller supplies what confirming does; cancel only closes the dialog, and any earlier
     * reassign dialog is dismissed first.
     */
    fun showReassignConfirmDialog(onReassignClick: () -> Unit) {
        reassignDialog?.dismiss()
        AlertDialog.Builder(
            requireContext(),
            R.style.DefaultAlertDialog_Colored_CenterTitle
        ).apply {
            setIcon(R.drawable.ic_danger)
            setTitle(R.string.fragment_delivery_info_time_reassigned_confirm_dialog_title)
            setMessage(R.string.fragment_delivery_info_time_reassigned_confirm_dialog_text)
            setNegativeButton(R.string.common_cancel, null)
            setPositiveButton(R.string.fragment_delivery_info_time_reassigned_confirm_dialog_yes) { _, _ ->
                onReassignClick.invoke()
            }
        }.create().also { reassignDialog = it }.show()
    }
}
