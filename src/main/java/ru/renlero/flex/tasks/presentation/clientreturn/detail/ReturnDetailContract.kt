/*
 * Defines the view and presenter interfaces of the client-return detail screen. The presenter
 * receives screen arguments and click events, and pushes the quantity, the grouped items and copy
 * feedback to the view.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem
import ru.renlero.flex.navigation.global.TasksNavGraphApi

interface ReturnDetailContract {

    interface ReturnDetailView : BaseContractView {
        fun setQuantity(quantity: TaskDetailQuantityData)
        fun showItemGroups(itemGroups: List<ItemGroup<ClientReturnItem>>)
        /**
         * value is the text to copy, and feedbackMessage is the confirmation text that goes with
         * it.
         */
        fun showCopyMessage(value: CharSequence, feedbackMessage: String)
    }

    interface ReturnDetailPresenterContract : BaseContractPresenter<ReturnDetailView> {
        /**
         * The annotation lets Java callers see that implementations may throw IOException or
         * ParseException from attachView.
         */
        @Throws(IOException::class, ParseException::class)
        override fun attachView(view: ReturnDetailView)
        override fun detachView()
        fun setArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
        fun onPhotoClick(url: String)
        fun onDetailIdCopyClick(value: CharSequence)
    }
}
