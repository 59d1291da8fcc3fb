package app.rx2

import android.view.View

/**
 * The name the screens call for [clicks2]: one callback per 500 ms.
 */
fun View.clicks(callback: (() -> Unit)?): io.reactivex.disposables.Disposable = clicks2(callback)

/** The name the task screens call for [clicks2]. */
fun View.subscribeClicks(callback: (() -> Unit)?): io.reactivex.disposables.Disposable = clicks2(callback)
