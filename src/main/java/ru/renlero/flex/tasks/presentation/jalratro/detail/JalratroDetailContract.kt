/*
 * Declares both sides of the jalratro detail screen: the view shows postings, quantity,
 * direct-flow mode and copy feedback, while the presenter takes navigation arguments and name-copy
 * clicks.
 */
package ru.renlero.flex.tasks.presentation.jalratro.detail

import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.common.domain.model.TaskDetailQuantityData
import ru.renlero.flex.common.domain.model.jalratro.JalratroPosting
import ru.renlero.flex.navigation.global.TasksNavGraphApi

/**
 * The contract between the jalratro detail screen and its presenter.
 */
interface JalratroDetailContract {
    interface JalratroDetailView : BaseContractView {
        fun showPostings(postings: List<JalratroPosting>)
        fun showCopiedMessage(value: CharSequence, feedbackMessage: String)
        fun setDirectFlow(isDirectFlow: Boolean)
        fun setQuantity(quantity: TaskDetailQuantityData)
    }

    interface JalratroDetailPresenterContract : BaseContractPresenter<JalratroDetailView> {
        /**
         * Must be called before the presenter loads anything, since it supplies the task id and
         * type.
         */
        fun bindArguments(arguments: TasksNavGraphApi.TaskDetailScreen.Args)
        fun onJalratroNameCopyClick(value: CharSequence)
    }
}
