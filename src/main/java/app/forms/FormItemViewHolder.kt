/*
 * Base for form row holders, giving no-op hooks for attach, full bind, payload bind and detach
 * that subclasses override.
 */
package app.forms

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class FormItemViewHolder<T : PersonalDataItem>(view: ViewGroup) : RecyclerView.ViewHolder(view) {

    open fun onAttach() {}

    open fun bind(item: PersonalDataItem) {}

    open fun bindPayload(item: PersonalDataItem) {}

    open fun onDetach() {}

}
