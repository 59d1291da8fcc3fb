/*
 * Streams brand lists from a message source into the view and returns a tapped brand to the
 * parent. Search text is pushed into the source with send, while loadBrands, started on each
 * onStart, delivers whatever the source emits to the view on the main thread. The subscription is
 * registered with addStopDisposables.
 */
package ru.renlero.flex.vehicle.presentation.brand

import androidx.lifecycle.LifecycleOwner
import extensions.tagOf
import app.messaging.MessageSource as CarBrandInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.vehicle.navigation.VehicleNavGraph
import timber.log.Timber
import annotations.Traced

class CarBrandPresenter(
    private val interactor: CarBrandInteractor
) : BasePresenter<CarBrandView>(), CarBrandActions {

    @Traced
    private fun loadBrands() {
        // The source is subscribed on the io scheduler and results arrive on the main thread. An
        // error is only logged, and it ends the stream until the next onStart.
        interactor.observeMessages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .frameReadyFlowable()
            .subscribeBy(
                onNext = { brands -> viewState.showBrands(brands) },
                onError = Timber.tag(tagOf(this))::e
            )
            .let { addStopDisposables(it) }
    }

    override fun onBrandClick(brand: String) {
        val result = NavResult.Result(
            VehicleNavGraph.CarBrandScreen.KEY_CAR_BRAND_RESULT,
            VehicleNavGraph.CarBrandScreen.Result(brand)
        )
        // Finishes through the parent fragment host, handing back the Result under
        // KEY_CAR_BRAND_RESULT.
        router.finish(NavHost.PARENT_FRAGMENT, result)
    }

    override fun onSearchQueryUpdate(query: CharSequence) {
        // The query is converted to a String before it is sent, and any filtering shows up only as
        // a new emission in loadBrands.
        interactor.send(query.toString())
    }

    override fun onStart(owner: LifecycleOwner) {
        loadBrands()
    }

}
