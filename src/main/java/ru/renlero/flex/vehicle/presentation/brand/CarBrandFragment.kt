/*
 * Shows a searchable list of car brands. initNavigator builds a chain of providers from the
 * vehicle component's dependencies and ends by installing the presenter factory. onViewCreated
 * attaches an adapter whose taps go to presenter.onBrandClick, and every resume subscribes to
 * debounced search-box text that is forwarded to presenter.onSearchQueryUpdate until the next
 * pause. Lists come back through showBrands, which replaces the adapter's items.
 */
package ru.renlero.flex.vehicle.presentation.brand

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import com.jakewharton.rxbinding2.widget.RxSearchView.queryTextChanges
import app.decoration.DrawableDividerDecoration
import app.injection.DependencyProvider
import app.rx2.viewBindingDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import app.brand.CarBrandRepositoryFactory as CarRepositoryFactory
import ru.renlero.flex.R
import ru.renlero.flex.base.data.sharedpreferences.DebugSharedPreferences_Factory
import ru.renlero.flex.base.presentation.base.BaseMvpFragment
import ru.renlero.flex.navigation.core.navigator.Navigator
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCarRaw_Factory
import ru.renlero.flex.vehicle.data.api.model.CarRaw_MapperToCar_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToCars_Factory
import ru.renlero.flex.vehicle.data.api.model.GarageRaw_MapperToResponse_Factory
import ru.renlero.flex.vehicle.databinding.FragmentCarBrandBinding
import vehicle.factory.CarBrandInteractorFactory
import ru.renlero.flex.vehicle.injection.ContextProviderFactory
import ru.renlero.flex.vehicle.injection.ErrorHandlerProviderFactory
import ru.renlero.flex.vehicle.injection.GsonProviderFactory
import vehicle.factory.LocalStorageFactory
import ru.renlero.flex.vehicle.injection.RouterProviderFactory
import ru.renlero.flex.vehicle.injection.VehicleComponent
import java.util.concurrent.TimeUnit

class CarBrandFragment :
    BaseMvpFragment<CarBrandView, CarBrandPresenter>(),
    CarBrandView {

    override fun initNavigator() {
        // The cast throws if the fragment dependencies hold no VehicleComponent.Dependencies entry
        // or hold another type.
        val deps = DependencyProvider.getFragmentDependencies(this)[VehicleComponent.Dependencies::class.java]
            as VehicleComponent.Dependencies
        val routerProvider = RouterProviderFactory(deps)
        val errorHandlerProvider = ErrorHandlerProviderFactory(deps)
        val contextProvider = ContextProviderFactory(deps)
        val gsonProvider = GsonProviderFactory(deps)
        // Each factory wraps the one before it: context and Gson feed the local storage, storage
        // feeds the repository, the repository feeds the interactor, and the interactor feeds the
        // presenter factory.
        val localStorage = LocalStorageFactory(contextProvider, gsonProvider)
        val repository = CarRepositoryFactory(localStorage, 1)
        val interactor = CarBrandInteractorFactory(repository)
        val presenterFactory = CarBrandPresenterFactory(interactor, errorHandlerProvider, routerProvider)
        GarageRaw_MapperToCars_Factory.create(CarRaw_MapperToCar_Factory.create())
        GarageRaw_MapperToResponse_Factory.create(CarRaw_MapperToCarRaw_Factory.create())
        DebugSharedPreferences_Factory.create(contextProvider)
        navigator = Navigator()
        // The factory is assigned, not a built presenter.
        presenterProvider = presenterFactory
    }

    override val titleResId: Int
        get() = R.string.fragment_car_brand_analytics_name

    override val layoutId: Int
        get() = R.layout.fragment_car_brand

    /**
     * ViewModel creation receives no extras from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The binding is taken from the fragment's view, so it can only be read while that view
     * exists.
     */
    private val binding: FragmentCarBrandBinding by viewBindingDelegate { view ->
        FragmentCarBrandBinding.bind(view)
    }

    /**
     * NONE skips synchronization, so the first access must happen on the main thread, as it does
     * from setupRecycler and showBrands.
     */
    private val brandsAdapter: BrandAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The bound reference reads presenter when the adapter is first built, and every tapped
        // brand string goes straight to onBrandClick.
        BrandAdapter(presenter::onBrandClick)
    }

    /**
     * Called from onViewCreated because the binding needs the created view.
     */
    private fun setupRecycler() {
        binding.recyclerBrands.apply {
            adapter = brandsAdapter
            addItemDecoration(
                DrawableDividerDecoration(
                    context,
                    0
                )
            )
        }
    }

    /**
     * skipInitialValue drops the text that is already present at subscription, and debounce emits
     * only after 300 ms of quiet. For example, "bm" followed by "bmw" within 300 ms sends only
     * "bmw". distinctUntilChanged then suppresses a query equal to the one sent before it.
     */
    private fun createSearchObservable(): Disposable {
        return queryTextChanges(binding.searchBrand)
            .skipInitialValue()
            .debounce(DEBOUNCE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribeBy(
                onNext = { text -> presenter.onSearchQueryUpdate(text) }
            )
    }

    override fun showBrands(brands: List<String>) {
        brandsAdapter.setItems(brands)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
    }

    override fun onScreenResumed() {
        // Subscribing on each resume and disposing on pause keeps at most one search subscription
        // alive at a time.
        createSearchObservable().disposeOnPause()
    }

    private companion object {
        const val DEBOUNCE_TIMEOUT_MS = 300L
    }

}
