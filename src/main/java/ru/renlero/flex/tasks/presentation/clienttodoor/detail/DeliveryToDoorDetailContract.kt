/*
 * Defines the two sides of the delivery-to-door task detail screen. The view receives the photo
 * upload state, the list of CyreVexUi items and the quantity text. The presenter API takes the
 * task arguments and the user's clicks on content info, item headers and pictures. The presenter
 * implementation answers these clicks and its own data loads by calling back into the view
 * methods.
 */
package ru.renlero.flex.tasks.presentation.clienttodoor.detail

import app.photo.DeliveryPhotoState
import cyrevex.CyreVexType
import cyrevex.CyreVexUi
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.navigation.global.TasksNavGraphApi

interface DeliveryToDoorDetailContract {

    interface DeliveryToDoorDetailView : BaseContractView {

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showImageState(state: DeliveryPhotoState)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showNoPhotoState()

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showCyreVex(cyreVex: List<CyreVexUi>)

        /**
         * Unlike most of the view commands, setQuantity and showQuantityWithFeedback carry no
         * ViewStateCommand scenario.
         */
        fun setQuantity(quantity: TaskDetailQuantityData)

        fun showQuantityWithFeedback(value: CharSequence, feedbackMessage: String)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun showQuantityText(quantity: String)

        @ViewStateCommand(scenario = SkipScenario::class)
        fun hideQuantity()
    }

    interface DeliveryToDoorDetailPresenterApi : BaseContractPresenter<DeliveryToDoorDetailView> {

        /**
         * attachView is redeclared only to add the checked IOException and ParseException to its
         * signature, which Java callers then have to handle.
         */
        @Throws(IOException::class, ParseException::class)
        override fun attachView(viewState: DeliveryToDoorDetailView)

        override fun detachView()

        /**
         * The implementation only stores the task id from these arguments, and every later load
         * reads it, so this call has to come before the view attaches or starts.
         */
        fun setTaskArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)

        fun onContentInfoClick(type: CyreVexType, id: String, title: String)

        fun onHeaderBackgroundItemClick(id: String)

        fun onPictureClick(photoUrl: String)
    }
}
