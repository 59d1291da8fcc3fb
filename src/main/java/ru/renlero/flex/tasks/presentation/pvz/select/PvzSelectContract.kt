/*
 * Declares the contract between the PVZ select screen and its presenter. The view can set two
 * selector check states and a description text. The presenter takes the screen args, reacts to
 * selector taps and handles the start button.
 */
package ru.renlero.flex.tasks.presentation.pvz.select

import java.io.IOException
import java.text.ParseException
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario
import ru.renlero.flex.tasks.navigation.TasksNavGraph

internal interface PvzSelectContract {

    //region View
    @ViewStateCommand(scenario = SkipScenario::class)
    interface PvzSelectView : BaseContractView {
        fun setSelectorsChecked(isPostingChecked: Boolean, isTareBoxChecked: Boolean)
        fun setDescription(descriptionId: Int)
    }
    //endregion

    //region PvzSelectPresenterContract
    interface PvzSelectPresenterContract : BaseContractPresenter<PvzSelectView> {
        @Throws(IOException::class, ParseException::class)
        override fun attachView(view: PvzSelectView)
        override fun detachView()

        fun initWithArguments(arguments: TasksNavGraph.PvzSelectScreen.PvzSelectArgs)

        fun updateSelectors(isPostingChecked: Boolean, isTareBoxChecked: Boolean)
        /**
         * Only the tare box selector state is passed in; in the presenter, false leads to the
         * posting flow.
         */
        fun onStartClick(isTareBoxSelectorChecked: Boolean)
    }
    //endregion

}
