/*
 * One factory class serves two bindings, picked by a fixed case index. Case 0 builds a
 * LogoutReceiver from the three providers. Any other index builds a SellerRejectInfoPresenter and
 * then fills in its navigator and router. The providers are untyped, so each get() result is cast
 * where it is used. A provider of the wrong type fails with ClassCastException only when get()
 * runs, not at construction.
 */
package app.session;

import app.scheduling.SchedulersComponent;
import app.screen.ScreenState;

import reporting.UnknownErrorSender;

import cysavex.CysaVexInteractor;

import ru.renlero.flex.base.data.error.SlackErrorSender;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.tasks.presentation.seller.rejectinfo.SellerRejectInfoPresenter;

public final class PresenterProvider implements dagger.internal.Factory {

    public final int caseIndex;

    public final javax.inject.Provider firstProvider;

    public final javax.inject.Provider secondProvider;

    public final javax.inject.Provider thirdProvider;

    /**
     * The caseId is fixed for the factory's lifetime: 0 always yields a LogoutReceiver, and every
     * other value, negative ones included, yields the presenter.
     */
    public PresenterProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int caseId) {
        this.caseIndex = caseId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int caseId = this.caseIndex;
        // The local names match case 0. In the default case the same providers supply
        // CysaVexInteractor, UnknownErrorSender and Router.
        javax.inject.Provider schedulers = this.thirdProvider;
        javax.inject.Provider slackErrorSender = this.secondProvider;
        javax.inject.Provider screenState = this.firstProvider;
        switch (caseId) {
            case 0:
                return new LogoutReceiver((ScreenState) screenState.get(), (SlackErrorSender) slackErrorSender.get(), (SchedulersComponent) schedulers.get());
            default:
                {
                    BasePresenter presenter = new SellerRejectInfoPresenter((CysaVexInteractor) screenState.get());
                    // The navigator is injected after construction and before the router is set,
                    // so the presenter is returned only with both in place.
                    BasePresenter_MembersInjector.injectNavigator(presenter, (UnknownErrorSender) slackErrorSender.get());
                    presenter.router = (Router) schedulers.get();
                    return presenter;
                }
        }
    }
}
