/*
 * Full-screen dialog that fills its amount, description and title from the navigation payload and
 * shows two buttons. Each button dismisses the dialog and then reports the choice to the parent
 * fragment through the nested listener. The listener is resolved on attach, and the click
 * subscriptions are added to the tracker on resume.
 */
package tasks.cancelfinished

import android.content.Context
import android.os.Bundle
import android.view.View
import app.rx2.clicks2
import app.rx2.viewBindingDelegate
import ru.renlero.flex.R
import ru.renlero.flex.base.presentation.base.BaseFullscreenDialog
import ru.renlero.flex.navigation.core.extension.requirePayload
import ru.renlero.flex.tasks.databinding.DialogCancelFinishedBinding
import ru.renlero.flex.tasks.navigation.TasksNavGraph

class CancelFinishedDialog : BaseFullscreenDialog() {

    private var listener: CancelFinishedListener? = null
    private val binding by viewBindingDelegate(DialogCancelFinishedBinding::bind)

    override fun getLayoutRes(): Int = R.layout.dialog_cancel_finished

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the hosting parent fragment does not implement the listener, so the button
        // handlers always have a listener once the dialog is attached.
        listener = parentFragment as? CancelFinishedListener
            ?: throw ClassCastException("Parent must implement the ${CancelFinishedListener::class.qualifiedName}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requirePayload<TasksNavGraph.CancelFinishedScreen.CancelFinishedArgs>()
        binding.dialogCancelFinishedAmount.setText(args.amountText)
        binding.dialogCancelFinishedDescription.setText(args.descriptionId)
    }

    override fun onDialogResume() {
        // These subscriptions are registered on each resume, so both buttons are only handled
        // while the dialog is resumed.
        tracker.addAll(
            binding.dialogCancelFinishedPrimarySubButton.clicks2 {
                // The dialog is dismissed before the callback runs. Allowing state loss means the
                // dismiss does not throw if the click arrives after the state has been saved.
                dismissAllowingStateLoss()
                listener?.onSecondaryAction()
            },
            binding.dialogCancelFinishedPrimaryButton.clicks2 {
                dismissAllowingStateLoss()
                listener?.onPrimaryAction()
            }
        )
    }

    override fun getTitleRes(): Int {
        // The title is also read from the payload, so the payload must be set before the base
        // dialog asks for the title.
        val args = requirePayload<TasksNavGraph.CancelFinishedScreen.CancelFinishedArgs>()
        return args.amountTitleId
    }

    interface CancelFinishedListener {
        fun onSecondaryAction()
        fun onPrimaryAction()
    }
}
