package app.selfreg.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/** The button of [OverviewErrorBottomSheet]: its text and the form action that a tap sends. */
class OverviewButtonAction(val text: String, val action: FormAction)

/**
 * The error sheet of the third step: a title, a description and one button, whose action goes to
 * the form screens of the fragment manager that shows the sheet. Its data is kept in its arguments, so
 * the system can make the sheet again when the activity is recreated.
 */
class OverviewErrorBottomSheet() : BottomSheetDialogFragment() {

    constructor(actionButton: OverviewButtonAction, isDefaultError: Boolean, description: String, title: String) : this() {
        arguments = bundleOf("button_text" to actionButton.text, "button_action" to actionButton.action,
            "is_default_error" to isDefaultError, "description" to description, "title" to title)
    }

    private val actionButton get() = OverviewButtonAction(requireArguments().getString("button_text")!!, requireArguments().getSerializable("button_action") as FormAction)
    private val isDefaultError get() = requireArguments().getBoolean("is_default_error")
    private val description get() = requireArguments().getString("description")!!
    private val title get() = requireArguments().getString("title")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(TextView(context).apply { text = description })
            addView(MaterialButton(context).apply {
                text = actionButton.text
                setOnClickListener {
                    dismiss()
                    parentFragmentManager.fragments.filterIsInstance<FormsFragment>()
                        .forEach { it.formViewModel.onEvent(actionButton.action) }
                }
            })
        }
}
