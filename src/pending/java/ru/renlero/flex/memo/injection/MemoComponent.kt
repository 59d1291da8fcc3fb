package ru.renlero.flex.memo.injection

import ru.renlero.flex.memo.presentation.MemoFragment

/** The memo screen's graph, built by hand in MemoFragment from what the app graph registers under [Dependencies]. */
interface MemoComponent {

    fun inject(fragment: MemoFragment)

    /** Retrofit, the task store, the error sender and the router. */
    interface Dependencies : app.di2.AppComponent

    interface Factory {
        fun create(dependencies: Dependencies): MemoComponent
    }
}
