package app.selfreg.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/** The button of [OverviewErrorBottomSheet]: its text and the form action that a tap sends. */
class OverviewButtonAction(val text: String, val action: FormAction)

/**
 * The error sheet of the third step: a title, a description and one button, whose action goes to
 * the form screens of the fragment manager that shows the sheet.
 */
class OverviewErrorBottomSheet(
    private val actionButton: OverviewButtonAction,
    private val isDefaultError: Boolean,
    private val description: String,
    private val title: String,
) : BottomSheetDialogFragment() {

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
