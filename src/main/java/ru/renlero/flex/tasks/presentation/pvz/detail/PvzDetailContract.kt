/*
 * Defines the two sides of the PVZ detail screen: the view renders a list of rows, a loading
 * state, a hint for mixed content, copy feedback and quantity data. The presenter takes the screen
 * arguments and reacts to copy clicks, the quantity info click and the result that screen returns.
 */
package ru.renlero.flex.tasks.presentation.pvz.detail

import cyrevex.QuantityType
import pvz.PvzContentItem
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.tasks.navigation.TasksNavGraph

interface PvzDetailContract {

    interface PvzDetailView : BaseContractView {

        fun showContent(content: List<PvzContentItem>)
        fun showLoading()
        fun showMixedHint()
        fun showCopyFeedback(value: CharSequence, feedbackMessage: String)

        fun setQuantity(quantity: TaskDetailQuantityData)
        fun showQuantityDetails(quantity: TaskDetailQuantityData, type: QuantityType)
        fun showQuantityInfo(type: QuantityType)
    }

    interface Presenter : BaseContractPresenter<PvzDetailView> {
        fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

        fun onIdCopyClick(value: CharSequence)
        fun onTareBoxCopyClick(value: CharSequence)
        fun onQuantityInfoClick()
        /**
         * Receives the result returned by the quantity info screen.
         */
        fun onQuantityInfoResult(bundle: TasksNavGraph.QuantityInfoScreen.QuantityResult)
    }
}
