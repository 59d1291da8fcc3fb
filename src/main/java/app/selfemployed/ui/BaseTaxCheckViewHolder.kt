package app.selfemployed.ui

import app.adapters.BaseListAdapter

/** The tax check rows' base: a binding holder of the list adapter. */
typealias BaseTaxCheckViewHolder<VB, M> = BaseListAdapter.BindingViewHolder<VB, M>
