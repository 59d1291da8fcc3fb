package ui.navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.Observable

/**
 * The items the user selects in a material bottom navigation bar, starting with the one selected when subscribed
 * (as RxBinding's itemSelections does for the support library's bar). Disposing removes the listener.
 */
fun BottomNavigationView.itemSelections(): Observable<MenuItem> = Observable.create { emitter ->
    setOnItemSelectedListener { item ->
        if (!emitter.isDisposed) emitter.onNext(item)
        true
    }
    emitter.setCancellable { setOnItemSelectedListener(null) }
    menu.findItem(selectedItemId)?.let(emitter::onNext)
}
