/*
 * Each get() builds a new CancellationReasonsViewModel. The repository and schedulers come from
 * untyped providers and are cast to their types, so a provider that supplies anything else throws
 * ClassCastException. The router and error sender are assigned to fields only after the
 * constructor returns.
 */
package app.rejectui;

import app.di.factories.UnknownErrorSenderFactory;
import app.scheduling.SchedulersComponent;

import cancelreasons.CancellationReasonsViewModel;

import dagger.internal.Factory;

import ru.renlero.flex.cysavex.domain.repository.CancellationReasonsRepository;
import ru.renlero.flex.navigation.core.router.Router_Factory;

/**
 * Builds the cancellation-reasons view model around the reasons repository and the schedulers, and sets its router
 * and error reporter. id is the component's binding number.
 */
public final class RejectViewModelFactory implements Factory<CancellationReasonsViewModel> {

    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider schedulersProvider;
    public final Router_Factory routerProvider;
    public final UnknownErrorSenderFactory errorReporterProvider;
    /**
     * Kept on the factory; get() does not read it.
     */
    public final int id;

    public RejectViewModelFactory(javax.inject.Provider repositoryProvider, javax.inject.Provider schedulersProvider,
            Router_Factory routerProvider, UnknownErrorSenderFactory errorReporterProvider, int id) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersProvider = schedulersProvider;
        this.routerProvider = routerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.id = id;
    }

    @Override
    public CancellationReasonsViewModel get() {
        CancellationReasonsViewModel viewModel = new CancellationReasonsViewModel(
                (CancellationReasonsRepository) repositoryProvider.get(), (SchedulersComponent) schedulersProvider.get());
        viewModel.router = routerProvider.get();
        // The error sender goes into the field named viewState, as in the other screen factories.
        viewModel.viewState = errorReporterProvider.get();
        return viewModel;
    }
}
