/*
 * Shows the orders to choose from as rows, each with a radio button. List changes are diffed
 * together with a shared SelectionState. Every bound row subscribes to that state's
 * selected-position stream, so a tap on one row pushes its position and each visible row re-checks
 * its own button. After each update, if nothing is selected and selection mode is on, an order
 * that is not done is chosen. Rows for orders that failed verification are shown but disabled.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.selectorder

import app.adapters.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.radiobutton.MaterialRadioButton
import databinding.ItemSelectDeliveryOrderBinding
import app.rx2.layoutInflater
import app.rx2.subscribeClicks
import kotlin.jvm.internal.Ref
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.delivery.DeliveryOrder
import selection2.SelectionDiffCallback
import selection2.SelectionState

class SelectOrderAdapter(private val onOrderInfoClickListener: OrderInfoClickReference) :
        BaseListAdapter<DeliveryOrder>() {

    /**
     * Selection state shared by all view holders and by setItems. Its selectedPosition stream
     * drives every radio button.
     */
    val selection = SelectionState()

    override fun getDiffCallback(oldItems: ArrayList<DeliveryOrder>, newItems: List<DeliveryOrder>): DiffUtil.Callback =
            OrderDiffCallback(oldItems, newItems)

    override fun setItems(items: List<DeliveryOrder>) {
        // The old contents are copied before clearing, because this.items is changed in place and
        // would otherwise already hold the new list.
        val oldItems = ArrayList(this.items)
        this.items.clear()
        this.items.addAll(items)

        // Starts at -1 and is handed to SelectionDiffCallback. Whatever value it holds after the
        // diff becomes the new selected position.
        val changedId = Ref.IntRef().also { it.element = -1 }
        val newItems = ArrayList(this.items)
        // The order-level callback is wrapped by SelectionDiffCallback, so order comparison and
        // selection tracking happen in one diff pass without move detection.
        val legacyDiffUtil = getDiffCallback(oldItems, newItems)
        val diffResult = DiffUtil.calculateDiff(
                SelectionDiffCallback(ArrayList<Any>(oldItems), ArrayList<Any>(newItems), legacyDiffUtil, selection, changedId),
                false
        )
        // Turns the diff into the adapter's insert, remove, move and change notifications, instead
        // of a full reset.
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // Pushed to every subscribed row, so radio buttons follow the selection after the list is
        // rearranged.
        selection.selectedPosition.onNext(changedId.element)

        // Nothing is selected after the update: pick an order while selection mode is on
        if (selection.isSelected(-1) && selection.selectionModeEnabled.value!!) {
            // Uses the new list passed in, so the pick comes from the orders now shown.
            selection.selectItemWhere(items, ActiveOrderPredicate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = parent.layoutInflater
        val view = layoutInflater.inflate(R.layout.item_select_delivery_order, parent, false)
        // Id of the view that is looked up, reported when it is missing
        var missingId = R.id.button_select
        // Each lookup first records its id in missingId, so the exception names the first view
        // that is absent. For example, if text_order_name is missing, the message names
        // text_order_name.
        val buttonSelect = ViewBindings.findChildViewById(view, R.id.button_select) as MaterialRadioButton?
        if (buttonSelect != null) {
            missingId = R.id.details_delivery_info_icon
            val detailsDeliveryInfoIcon = ViewBindings.findChildViewById(view, R.id.details_delivery_info_icon) as AppCompatImageView?
            if (detailsDeliveryInfoIcon != null) {
                missingId = R.id.text_order_name
                val textOrderName = ViewBindings.findChildViewById(view, R.id.text_order_name) as AppCompatTextView?
                if (textOrderName != null) {
                    missingId = R.id.text_verification_failed
                    val textVerificationFailed = ViewBindings.findChildViewById(view, R.id.text_verification_failed) as AppCompatTextView?
                    if (textVerificationFailed != null) {
                        val binding = ItemSelectDeliveryOrderBinding(
                                view as ConstraintLayout,
                                buttonSelect,
                                detailsDeliveryInfoIcon,
                                textOrderName,
                                textVerificationFailed
                        )
                        return OrderViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the four child views is not in the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class OrderViewHolder(binding: ItemSelectDeliveryOrderBinding) :
            BindingViewHolder<ItemSelectDeliveryOrderBinding, DeliveryOrder>(binding) {

        /**
         * Every branch sets both enabled states and the verification label, so a reused holder
         * keeps no state from the order it showed before.
         */
        override fun bind(model: DeliveryOrder) {
            with(binding) {
                buttonSelect.visibility = View.VISIBLE

                // An order that failed verification shows the failure label and cannot be clicked.
                // The old listener is removed so a recycled row cannot still select.
                if (!model.isVerificationSucceed) {
                    textVerificationFailed.visibility = View.VISIBLE
                    buttonSelect.isEnabled = false
                    itemView.isEnabled = false
                    itemView.setOnClickListener(null)
                } else {
                    textVerificationFailed.visibility = View.GONE
                    buttonSelect.isEnabled = true
                    itemView.isEnabled = true
                    addDisposable(
                        itemView.subscribeClicks {
                            // Reads the adapter position at click time, not at bind time, so the
                            // value stays correct after items move.
                            selection.selectedPosition.onNext(bindingAdapterPosition)
                        }
                    )
                }
                textOrderName.setText(model.name, TextView.BufferType.EDITABLE)
                // Sets the initial state from current selection. The subscription below keeps it
                // in step afterwards.
                buttonSelect.isChecked = selection.isSelected(bindingAdapterPosition)

                // Every bound row listens to the same stream. A value of -1 leaves all buttons
                // unchecked.
                addDisposables(
                    selection.selectedPosition
                        .subscribe { position ->
                            buttonSelect.isChecked = position == bindingAdapterPosition
                        }
                )

                // The info icon works even for unverified orders, since it is wired outside the
                // verification branch.
                addDisposable(
                    detailsDeliveryInfoIcon.bindClick { onOrderInfoClickListener.invoke(model.name, model.idAndTaskId) }
                )
            }
        }
    }

    /**
     * Same rule as the file-level predicate: an order counts as active until it is done.
     */
    private object ActiveOrderPredicate : (DeliveryOrder) -> Boolean {
        override fun invoke(order: DeliveryOrder): Boolean {
            return !order.isDone
        }

    }
}
