/*
 * Contract for the presenter behind the reject-reason screen. It attaches to an
 * ElementReasonsView, takes the navigation arguments and exposes the resulting extra. It also
 * receives the reason chosen on save, which the fragment sends as null when the list is empty.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.domain.model.CysaVexExtra
import ru.renlero.flex.cysavex.navigation.CysaVexNavGraph

interface CysaVexScreenView:BaseContractPresenter<ElementReasonsView> {
    fun renderViewState(data:ViewStateMarker)
    fun showCysaVexExtra(cysaVexExtra: CysaVexExtra)
    val cysaVexExtra: CysaVexExtra
    fun initArguments(arguments: CysaVexNavGraph.CysaVexScreen.CysaVexArgs)
    fun setSelectedRejectReason(rejectReason: RejectReason?)
    override fun detachView()
}
