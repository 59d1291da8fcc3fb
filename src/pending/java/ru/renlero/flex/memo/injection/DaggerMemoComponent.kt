package ru.renlero.flex.memo.injection

import app.data.di.RepositoryFactory
import app.di2.RouterProvider
import app.di2.UnknownErrorSenderProvider
import dagger.internal.Preconditions
import javax.inject.Provider
import ru.renlero.flex.memo.presentation.MemoFragment
import ru.renlero.flex.memo.presentation.MemoPresenter
import ru.renlero.flex.memo.presentation.MemoPresenter_Factory

/** The memo component built from its dependencies (the generated Dagger class, written by hand). */
class DaggerMemoComponent private constructor(
    private val dependencies: MemoComponent.Dependencies
) : MemoComponent {

    @Suppress("UNCHECKED_CAST")
    override fun inject(fragment: MemoFragment) {
        fragment.presenterProvider = MemoPresenter_Factory(
            RepositoryFactory(dependencies),
            UnknownErrorSenderProvider(dependencies),
            RouterProvider(dependencies)
        ) as Provider<MemoPresenter>
    }

    private class Factory : MemoComponent.Factory {
        override fun create(dependencies: MemoComponent.Dependencies): MemoComponent =
            DaggerMemoComponent(Preconditions.checkNotNull(dependencies))
    }

    companion object {
        @JvmStatic
        fun factory(): MemoComponent.Factory = Factory()
    }
}
