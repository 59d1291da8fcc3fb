/*
 * Renders a list of form fields in a RecyclerView, choosing a row layout and holder by each item's
 * field type and passing the matching callback to that holder. Items arrive through submitItems.
 * The field type picks a layout id, which serves as the view type and is turned back into a holder
 * in onCreateViewHolder. Attach and detach are forwarded so holders can add and remove listeners,
 * and a payload path allows a partial rebind.
 */
package app.forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CheckboxBinding
import app.binding2.LinearBinding
import app.binding2.ItemSelectorInputBinding as SelectorInputBinding
import app.binding2.ItemMaskedInputBinding as TextInputBinding
import ru.renlero.flex.R

class FormAdapter(
        private val onItemClick: ((field: PersonalDataField) -> Unit)? = null,
        private val onCheckedChanged: ((id: PersonalDataField, text: String, isError: Boolean) -> Unit)? = null,
        private val onCheckboxChanged: ((field: PersonalDataField, isChecked: Boolean, isError: Boolean) -> Unit)? = null,
        private val onRadioChanged: ((id: PersonalDataField, value: String, isError: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<PersonalDataItem> = arrayListOf()

    /**
     * Replaces the whole list without notifying RecyclerView, so the caller must trigger a refresh
     * afterwards.
     */
    fun submitItems(items: List<PersonalDataItem>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type; for example, NumberType maps to
        // item_radiobuttons, which is later bound with LinearBinding into a
        // RadioButtonsViewHolder.
        return when (items[position].type) {
            is FieldType.TextType -> R.layout.item_input
            is FieldType.DateType -> R.layout.item_selector_input
            is FieldType.ChoiceType -> R.layout.item_checkbox
            is FieldType.NumberType -> R.layout.item_radiobuttons
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_input -> TextInputBinding.bind(inflate)
                    .let { MaskedInputViewHolder(it, onCheckedChanged) }
            R.layout.item_selector_input -> SelectorInputBinding.bind(inflate)
                    .let { SelectorInputViewHolder(it, onItemClick) }
            R.layout.item_checkbox -> CheckboxBinding.bind(inflate)
                    .let { CheckboxViewHolder(it, onCheckboxChanged) }
            R.layout.item_radiobuttons -> LinearBinding.bind(inflate)
                    .let { RadioButtonsViewHolder(it, onRadioChanged) }
            else -> error("Данный viewType не поддерживается")
        }
    }

    /**
     * These casts assume every holder is a FormItemViewHolder; any other holder type throws
     * ClassCastException.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as FormItemViewHolder<*>).onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as FormItemViewHolder<*>).onDetach()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FormItemViewHolder<*>).bind(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as FormItemViewHolder<*>).run {
            // An error payload calls only bindPayload, while other payloads fall back to the base
            // adapter, which runs the full onBindViewHolder.
            if (payloads.contains("payload_error")) {
                bindPayload(items[position])
            } else super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = items.size

}
