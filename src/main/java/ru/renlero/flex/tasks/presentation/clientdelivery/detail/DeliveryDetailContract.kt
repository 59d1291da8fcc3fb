/*
 * Declares the delivery detail screen contract, with calls from the view to the presenter and
 * commands from the presenter to the view. The presenter receives arguments, clicks and the
 * items-or-orders selection. The view receives the list, the counters, the quantity and the
 * selection. showCyreVex, setItemsSelected, showQuantityText and showNoQuantity are marked with
 * SkipScenario. showCounters and setQuantity are not.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.detail

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import cyrevex.CyreVexType
import cyrevex.CyreVexUi
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface DeliveryDetailContract {

    interface DeliveryDetailPresenterApi : BaseContractPresenter<DeliveryDetailView> {

        /**
         * The presenter stores the task id from here and reads it in its loads, so this must run
         * before the view attaches.
         */
        fun applyArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

        fun onPictureClick(photoUrl: String)

        fun onContentInfoClick(type: CyreVexType, id: String, title: String)

        /**
         * true selects items and false selects orders, as the presenter uses it.
         */
        fun onItemsSelectedChanged(isItems: Boolean)

        fun onHeaderBackgroundItemClick(id: String)
    }

    interface DeliveryDetailView : BaseContractView {

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showCyreVex(cyreVex: List<CyreVexUi>)

        /**
         * Each pair is a count with a color resource. The selected mode's counter gets the checked
         * chip color.
         */
        fun showCounters(itemsCountColorIdPair: Pair<Int, Int>, ordersCountColorIdPair: Pair<Int, Int>)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun setItemsSelected(isItems: Boolean)

        fun setQuantity(quantity: TaskDetailQuantityData)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showQuantityText(quantity: String)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showNoQuantity()
    }
}
