/*
 * Base for this list's holders, tying a view binding to TaxCheckListItem rows.
 */
package app.selfemployed.ui

import androidx.viewbinding.ViewBinding
import app.adapters.BaseListAdapter

abstract class TaxCheckListViewHolder<VB : ViewBinding>(binding: VB) :
    BaseListAdapter.BindingViewHolder<VB, TaxCheckListItem>(binding)
