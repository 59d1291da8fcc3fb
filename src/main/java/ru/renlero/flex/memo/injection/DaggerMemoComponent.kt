/*
 * Wires the memo screen. The fragment gets a new Navigator and, as its presenter provider, a
 * MemoPresenter_Factory. That factory is built from the repository provider plus the error sender
 * and router taken from the dependencies. The repository is built from Retrofit's MemoApi and the
 * task DAO each time its provider is asked.
 */
package ru.renlero.flex.memo.injection

import app.data.di.RepositoryFactory
import app.di2.RouterProvider
import app.di2.UnknownErrorSenderProvider
import app.memo.sync.MemoRepositoryImpl
import javax.inject.Provider
import ru.renlero.flex.memo.data.MemoApi
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.memo.presentation.MemoPresenter
import ru.renlero.flex.memo.presentation.MemoPresenter_Factory
import ru.renlero.flex.navigation.core.navigator.Navigator

/** [MemoComponent] as Dagger would generate it, written by hand. */
class DaggerMemoComponent private constructor(
    private val dependencies: MemoComponent.Dependencies
) : MemoComponent {

    private val memoRepositoryProvider = Provider<Any> {
        MemoRepositoryImpl(dependencies.retrofit().create(MemoApi::class.java), dependencies.taskDao())
    }

    /**
     * Each call builds a fresh factory and Navigator, so injecting the same fragment twice
     * replaces both.
     */
    override fun inject(fragment: MemoFragment) {
        val presenterFactory = MemoPresenter_Factory(
            RepositoryFactory(memoRepositoryProvider, 1),
            UnknownErrorSenderProvider(dependencies),
            RouterProvider(dependencies)
        )
        fragment.navigator = Navigator()
        @Suppress("UNCHECKED_CAST")
        fragment.presenterProvider = presenterFactory as Provider<MemoPresenter>
    }

    companion object {
        @JvmStatic
        fun factory(): MemoComponent.Factory = object : MemoComponent.Factory {
            override fun create(dependencies: MemoComponent.Dependencies): MemoComponent =
                DaggerMemoComponent(dependencies)
        }
    }
}
