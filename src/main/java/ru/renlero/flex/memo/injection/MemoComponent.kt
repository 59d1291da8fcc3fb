package ru.renlero.flex.memo.injection

import app.di2.AppComponent
import ru.renlero.flex.memo.presentation.MemoFragment

/**
 * The memo screen's graph: the memo repository over MemoApi and the task store, the presenter's
 * interactor, error sender and router, from what the app graph registers under [Dependencies].
 */
interface MemoComponent {

    fun inject(fragment: MemoFragment)

    /** Retrofit, the task store, the error sender and the router. */
    interface Dependencies : AppComponent

    interface Factory {
        fun create(dependencies: Dependencies): MemoComponent
    }
}
