/*
 * Fragment that shows one message inside a CarSelectionListBottomSheet. onCreate reads the message
 * from the fragment arguments. onViewCreated then builds the binding, sets the parent sheet's
 * header title and puts the message into the message view.
 */
package app.cityselection

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding2.FrameTextBinding
import ru.renlero.flex.R

class TextBottomSheetFragment : Fragment(R.layout.fragment_text_bottom_sheet) {

    private var binding: FrameTextBinding? = null

    /**
     * Stays empty when the argument is missing, so the message view then shows no text.
     */
    private var text: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("arg_text_bottom_sheet_fragment_text")?.also {
            text = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws at once, naming the resource, when the inflated layout has no message_text view.
        val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.message_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.message_text)
            )
        binding = FrameTextBinding(view as FrameLayout, messageView)
        // The header belongs to the parent sheet, so this fragment throws unless it is hosted as a
        // child of a CarSelectionListBottomSheet.
        val parent = parentFragment as? CarSelectionListBottomSheet
            ?: throw ClassCastException("Calling fragment must extend from CarSelectionListBottomSheet")

        parent.setHeaderTitle(getString(R.string.fragment_city_selection_title))

        getBinding().messageView.text = text
    }

    private fun getBinding(): FrameTextBinding {
        // Throws while binding is still null, that is, before onViewCreated has built it.
        return binding ?: error("Использование binding вне методов ЖЦ onCreateView() и onDestroyView()")
    }
}
