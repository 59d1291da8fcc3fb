/*
 * Picks a navigation app for a coordinate pair by zipping the available app list, which must be
 * non-empty, with the saved app's package name and resolving that pair in ChooserResultLambda.
 */
package app.navigation3

import android.content.Context
import extensions.RxUtils
import app.settings.NavigationAppStorage
import app.settings.UserNavigationAppStore
import io.reactivex.Single
import ru.renlero.flex.base.data.navigator.NavigationAppChooser

class NavigationAppChooserPresenter(coreInteractor: UserNavigationAppStore, private val navigationAppChooser: NavigationAppChooser, val context: Context) {

    val coreInteractor: NavigationAppStorage = coreInteractor

    fun chooseNavigationApp(lat: Double, lng: Double): Single<*> {
        val ss = RxUtils.toJustSingle(navigationAppChooser.getNavigationAppList(lat, lng))
        // Kind 0 casts the checked list back to a List; an empty list makes the chain fail here.
        val sv = SwitchFunctionAdapter(0, NonEmptyListCheck as (Any) -> Any)
        val xf = ss.map(sv)
        val so = coreInteractor.savedNavigationApp
        val bf = ScreenState
        val combiner = PairCombinerAdapter(bf as (Any, Any) -> Pair<Any, Any>)
        // pairs the available apps with the saved app's package name
        val ssi = Single.zip(xf, so, combiner)
        val tx = ChooserResultLambda(this)
        val so2 = SwitchValueMapper(0, tx as (Any) -> Any)
        // Emits false once an app is launched, or true when several apps exist and none matches
        // the saved one.
        return ssi.flatMap(so2 as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
    }
}
