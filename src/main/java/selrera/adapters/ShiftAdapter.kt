/*
 * Shows a mixed shift list: a header with a count, planned shifts that may be cancelled, and
 * selectable shifts that report taps by id. getItemViewType maps each ShiftItem subtype to a
 * layout id. onCreateViewHolder builds the matching holder from that id, and each holder casts its
 * model back to its subtype. ShiftDiffCallback supplies the diff. Only selectable rows read
 * payloads, which toggle their checkbox without a full rebind.
 */
package selrera.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import app.calendar2.ShiftItem
import app.rx2.clicks
import app.rx2.layoutInflater
import databinding.ItemConfirmedShiftBinding
import databinding.ItemHeaderShiftBinding
import databinding.ItemPlannedShiftBinding
import ru.renlero.flex.R

/**
 * Both callbacks receive the shift's id string. onShiftClick fires on taps on an active selectable
 * row, and onCancelShiftClick fires from a planned row's cancel button.
 */
class ShiftAdapter(
    private val onShiftClick: (String) -> Unit,
    private val onCancelShiftClick: (String) -> Unit
) : BaseListAdapter<ShiftItem>() {

    /**
     * The layout ids double as view types, so every value returned here needs a branch in
     * onCreateViewHolder. The when compiles without else, so a new ShiftItem subtype needs a
     * branch here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ShiftItem.PlannedShiftItem -> R.layout.item_planned_shift
        is ShiftItem.SelectedShiftItem -> R.layout.item_confirmed_shift
        is ShiftItem.ShiftCountItem -> R.layout.item_header_shift
    }

    override fun getDiffCallback(oldItems: ArrayList<ShiftItem>, newItems: List<ShiftItem>): DiffUtil.Callback {
        return ShiftDiffCallback(oldItems, newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_planned_shift -> {
                val binding = ItemPlannedShiftBinding.inflate(parent.layoutInflater, parent, false)
                PlannedShiftViewHolder(binding)
            }

            R.layout.item_confirmed_shift -> {
                val binding = ItemConfirmedShiftBinding.inflate(parent.layoutInflater, parent, false)
                ConfirmedShiftViewHolder(binding)
            }

            R.layout.item_header_shift -> {
                val binding = ItemHeaderShiftBinding.inflate(parent.layoutInflater, parent, false)
                HeaderShiftViewHolder(binding)
            }

            else -> {
                // Reached only for a view type that getItemViewType never returns. error throws
                // IllegalStateException.
                error("The view type $viewType unresolved.")
            }
        }
    }

    inner class PlannedShiftViewHolder(
        binding: ItemPlannedShiftBinding
    ) : BindingViewHolder<ItemPlannedShiftBinding, ShiftItem>(binding) {

        override fun bind(model: ShiftItem) = with(binding) {
            // This cast relies on getItemViewType sending only PlannedShiftItem to this holder.
            // Any other model throws ClassCastException.
            model as ShiftItem.PlannedShiftItem
            textStartPointValue.text = model.startPoint
            textTimeIntervalValue.text = model.timeRange.timeInterval()

            // When canCancelled is false, the cancel button is removed from the layout rather than
            // just hidden.
            buttonCancelShift.visibility = if (model.canCancelled) View.VISIBLE else View.GONE

            addDisposable(
                buttonCancelShift.clicks {
                    onCancelShiftClick(model.id)
                }
            )
        }
    }

    inner class ConfirmedShiftViewHolder(
        binding: ItemConfirmedShiftBinding
    ) : BindingViewHolder<ItemConfirmedShiftBinding, ShiftItem>(binding) {

        override fun bind(model: ShiftItem) = with(binding) {
            model as ShiftItem.SelectedShiftItem
            textTitle.text = model.startPoint
            textInterval.text = context.getString(R.string.time_shift_placeholder, model.timeRange.timeInterval())

            checkboxShiftSelect.isChecked = model.isSelected
            // An inactive row draws its text disabled and ignores taps. isActive is read from the
            // model captured when the row was bound.
            textTitle.isEnabled = model.isActive
            textInterval.isEnabled = model.isActive

            addDisposable(
                root.clicks {
                    if (model.isActive) {
                        onShiftClick(model.id)
                    }
                }
            )
        }

        override fun bindWithPayloads(payloads: List<Any>, model: ShiftItem) {
            // Payloads are merged in order, so the latest selection flag wins; it is the one key
            // ShiftDiffCallback puts. An empty Bundle leaves the row unchanged.
            val lastPayload = mergedPayload(payloads)
            if (lastPayload != null) {
                if (lastPayload.containsKey("KEY_PAYLOAD_IS_SELECTED")) {
                    val isSelected = lastPayload.getBoolean("KEY_PAYLOAD_IS_SELECTED")
                    binding.checkboxShiftSelect.isChecked = isSelected
                }
            } else {
                bind(model)
            }
        }
    }

    inner class HeaderShiftViewHolder(
        binding: ItemHeaderShiftBinding
    ) : BindingViewHolder<ItemHeaderShiftBinding, ShiftItem>(binding) {

        override fun bind(model: ShiftItem) {
            model as ShiftItem.ShiftCountItem
            binding.textShiftsTitle.setText(model.count)
        }
    }
}
