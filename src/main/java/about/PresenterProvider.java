/*
 * Builds one of three screen objects on each get call, choosing by the integer type fixed at
 * construction and filling it from four injected providers. The same four provider slots stand for
 * different dependencies depending on the type. A factory must therefore pair the providers with
 * the type it passes. Each branch runs the constructor with the first two providers and then sets
 * fields from the other two.
 */
package about;

import orderdetails.OrderDetailsViewModel;

import app.error.ErrorReporter;
import app.factory.ResourceStrings;
import app.viewmodel.RouterViewModel;
import order.OrderUiMapper;
import cysavex.CysaVexInteractor;
import statistics2.OrderSource;
import time.ClockService;
import reporting.UnknownErrorSender;

import dagger.internal.Provider;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.cysavex.presentation.elementreasons.seller.SellerReasonPresenter;

public final class PresenterProvider implements Provider {

    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    /**
     * Selects the branch in get: 0 gives an AboutViewModel and 1 a SellerReasonPresenter. Any
     * other value, negative ones included, gives an OrderDetailsViewModel.
     */
    public final int type;

    public PresenterProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, int type) {
        this.type = type;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        // Each call creates a fresh object and calls get on all four providers again, so nothing
        // is cached here. A provider returning the wrong type fails with ClassCastException at its
        // cast.
        switch (this.type) {
            case 0:
                RouterViewModel routerViewModel = new AboutViewModel(
                        (ClockService) this.firstProvider.get(),
                        (ResourceStrings) this.secondProvider.get());
                // For type 0 the third and fourth providers fill the fields set after
                // construction.
                routerViewModel.router = (Router) this.thirdProvider.get();
                routerViewModel.viewState = (ErrorReporter) this.fourthProvider.get();
                return routerViewModel;

            case 1:
                SellerReasonPresenter sellerReasonPresenter = new SellerReasonPresenter(
                        (CysaVexInteractor) this.firstProvider.get(),
                        (ResourceStrings) this.secondProvider.get());

                // For type 1 the third provider's value goes through the members injector before
                // the fourth provider's Router is assigned.
                BasePresenter_MembersInjector.injectNavigator(sellerReasonPresenter,
                        (UnknownErrorSender) this.thirdProvider.get());

                sellerReasonPresenter.router = (Router) this.fourthProvider.get();
                return sellerReasonPresenter;

            // Uses the same pattern as type 0: the first two providers feed the constructor, the
            // third sets router and the fourth sets viewState.
            default:
                OrderDetailsViewModel orderDetailsViewModel = new OrderDetailsViewModel(
                        (OrderSource) this.firstProvider.get(),
                        (OrderUiMapper) this.secondProvider.get());
                orderDetailsViewModel.router = (Router) this.thirdProvider.get();
                orderDetailsViewModel.viewState = (ErrorReporter) this.fourthProvider.get();
                return orderDetailsViewModel;
        }
    }
}
