/*
 * Exposes the activity and a CompositeDisposable to its users, and disposes that container when
 * the activity is destroyed. It registers itself as a lifecycle observer on construction, so no
 * manual cleanup call is needed.
 */
package ru.renlero.flex.base.presentation.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import ru.renlero.flex.base.presentation.base.BaseActivity
import ru.renlero.flex.base.presentation.base.LifecycleCallbacks

@Deprecated("Удалить после задача с переходом на сингл активити CA-3996")
class SnackbarProviderForActivity(
    activity: BaseActivity
) : LifecycleCallbacks {

    val activity: AppCompatActivity = activity

    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.dispose()
    }
}
