/*
 * Ties a view's lifecycle to a draft subscription: creation subscribes to the DAO's active-drafts
 * stream, hands each item to a TaskIdsHandler over the same manager, and adds the disposable to
 * the manager's shared timerDisposables composite, which destruction clears.
 */
package ru.renlero.flex.flexmain.presentation

import app.jalvarex.JalvaRexPresenterApi
import app.jalvarex.JalvaRexView
import app.di.worker.DraftNotificationManager
import app.di.worker.TaskIdsHandler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import app.settings.FeatureFlags

class JalvaRexPresenter(
    private val flexTasksObserver: DraftNotificationManager,
    private val featureFlagChecker: FeatureFlags
) : BasePresenter<JalvaRexView>(), JalvaRexPresenterApi {

    override fun onFragmentCreated() {
        val disposable = flexTasksObserver.flexDao.listenActiveDrafts()
            .subscribeBy(onNext = TaskIdsHandler(flexTasksObserver))
        flexTasksObserver.timerDisposables.plusAssign(disposable)
    }

    override fun onFragmentDestroyed() {
        // clear() disposes every disposable in the composite, including any this presenter did not
        // add, but leaves the composite usable for the next onFragmentCreated.
        flexTasksObserver.timerDisposables.clear()
    }

    override fun isValmeZoAvailable(): Boolean = featureFlagChecker.isValmeZoAvailable()
}
