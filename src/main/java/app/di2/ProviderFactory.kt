/*
 * Builds one of three objects from three providers, choosing by the id given at construction: 0
 * yields a memo repository, 1 a CysaVex interactor, and any other value a SelectOrderPresenter.
 * Each get call reads the providers and casts their values, so each provider must supply the type
 * the chosen branch expects, or a ClassCastException is thrown.
 */
package app.di2

import app.db.tasks.TaskStorage
import app.delivery3.TaskStateInteractor
import app.memo.sync.FlexMemoRepository
import app.memo.sync.MemoRepositoryImpl as MemoRepository
import cysavex.CysaVexInteractorImpl
import cysavex.CysaVexRepository
import mapper.ReasonTypeMapper
import mapper.TaskTroubleMapper

import dagger.internal.Factory

import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector
import ru.renlero.flex.memo.data.MemoApi
import ru.renlero.flex.navigation.core.router.Router
import ru.renlero.flex.tasks.presentation.clientdelivery.selectorder.SelectOrderPresenter
import reporting.UnknownErrorSender

class ProviderFactory(val firstProvider: javax.inject.Provider<*>, val secondProvider: javax.inject.Provider<*>, val thirdProvider: javax.inject.Provider<*>, val id: Int) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val memoApi = firstProvider.get() as MemoApi
                val tasksDao = secondProvider.get() as TaskStorage
                val debugSharedPreferences = thirdProvider.get() as DebugSharedPreferences
                // When debugMockFlag's value is true, FlexMemoRepository is built from tasksDao
                // alone, though memoApi has still been read from its provider.
                val flexMemoRepository = if (debugSharedPreferences.debugMockFlag.value) FlexMemoRepository(tasksDao) else MemoRepository(
                    memoApi,
                    tasksDao)
                return flexMemoRepository
            }
            1 -> {
                val cysaVexInteractor = CysaVexInteractorImpl(firstProvider.get() as CysaVexRepository,
                    secondProvider.get() as ReasonTypeMapper,
                    thirdProvider.get() as TaskTroubleMapper)
                return cysaVexInteractor
            }
            else -> {
                // Reached for every id other than 0 and 1, negatives included.
                var presenter: BasePresenter<*> = SelectOrderPresenter(firstProvider.get() as TaskStateInteractor)
                BasePresenter_MembersInjector.injectNavigator(presenter, secondProvider.get() as UnknownErrorSender)
                // Router is set as a property after construction, so the presenter has none until
                // this line runs.
                presenter.router = thirdProvider.get() as Router
                return presenter
            }
        }
    }
}
