/*
 * Declares both sides of the detail screen. The presenter receives the task arguments and photo
 * taps. The view receives the item count and the grouped return items to render.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnItem
import ru.renlero.flex.navigation.global.TasksNavGraphApi
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand

interface JalratroClientReturnDetailContract {

    @ViewStateCommand(scenario = SkipScenario::class)
    interface JalratroClientReturnDetailView : BaseContractView {
        fun setItemsQuantity(quantity: TaskDetailQuantityData)
        /**
         * isTaskCompleted applies to the whole list. The adapter uses it to decide whether each
         * row shows the returned label.
         */
        fun showItems(items: List<ItemGroup<JalratroClientReturnItem>>, isTaskCompleted: Boolean)
    }

    interface JalratroClientReturnDetailPresenterContract : BaseContractPresenter<JalratroClientReturnDetailView> {
        /**
         * Must run before the presenter starts loading, because it supplies the task id that both
         * queries use.
         */
        fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
        fun onPhotoClick(url: String)
    }
}
