/*
 * Lists reject reasons with a checkbox each and keeps a multi-selection in selectedReasons, one
 * insertion-ordered set shared by every holder of the adapter. bind fills the name and sets the
 * checkbox from set membership, so the set is the single source of truth. A tap on a row toggles
 * that reason in the set, rebinds the row so the checkbox redraws, and reports the whole set to
 * onSelectionChanged. Holder creation looks up three child views in order and throws, naming the
 * first one that is missing.
 */
package flex.sellerreasons.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks
import app.rx2.layoutInflater
import databinding.ReasonItemBinding
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.reason.RejectReason
import androidx.viewbinding.ViewBindings as ViewFinder

class RejectReasonAdapter : BaseListAdapter<RejectReason>() {

    /**
     * Receives the same mutable set object the adapter keeps, not a copy, so a stored reference
     * reflects later toggles.
     */
    var onSelectionChanged: ((Set<RejectReason>) -> Unit)? = null

    /**
     * Keeps reasons in the order they were selected; membership relies on RejectReason equality,
     * so equal reasons count once.
     */
    val selectedReasons: LinkedHashSet<RejectReason> = linkedSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_seller_reason, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.checkbox_reason_select
        val checkboxReasonSelect =
            ViewFinder.findChildViewById(view, R.id.checkbox_reason_select) as AppCompatCheckBox?
        if (checkboxReasonSelect != null) {
            val layoutRoot = view as ConstraintLayout
            missingId = R.id.text_reason_name
            val textReasonName =
                ViewFinder.findChildViewById(view, R.id.text_reason_name) as AppCompatTextView?
            if (textReasonName != null) {
                missingId = R.id.view_divider
                val viewDivider: View? = ViewFinder.findChildViewById(view, R.id.view_divider)
                if (viewDivider != null) {
                    val binding = ReasonItemBinding(
                        layoutRoot,
                        checkboxReasonSelect,
                        layoutRoot,
                        textReasonName,
                        viewDivider
                    )
                    return RejectReasonViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class RejectReasonViewHolder(binding: ReasonItemBinding) :
        BindingViewHolder<ReasonItemBinding, RejectReason>(binding) {

        override fun bind(model: RejectReason) {
            binding.apply {
                textReasonName.text = model.name

                // Deriving the checkbox from the set on every bind keeps recycled rows from
                // showing a previous reason's check state.
                val reasonSelected = selectedReasons.contains(model)
                checkboxReasonSelect.isChecked = reasonSelected

                addDisposable(layoutRoot.clicks {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@clicks
                    // The checkbox state decides the direction of the toggle; it matches the set
                    // because bind just set it from that set.
                    if (checkboxReasonSelect.isChecked) {
                        selectedReasons.remove(getItem(bindingAdapterPosition))
                    } else {
                        selectedReasons.add(getItem(bindingAdapterPosition))
                    }

                    // Rebinding redraws the checkbox from the updated set and registers a fresh
                    // click listener through addDisposable.
                    notifyItemChanged(bindingAdapterPosition)
                    onSelectionChanged?.invoke(selectedReasons)
                })
            }
        }
    }
}
