/*
 * Creates a new BlockUserViewModel on each get call, reading the task state holder from one
 * provider and then filling the router and viewState fields from the other two.
 */
package app.blockuser;

import app.error.ErrorReporter;
import app.di.factories.UnknownErrorSenderFactory;
import javax.inject.Provider;
import app.state.TaskStateHolder;
import app.viewmodel.RouterViewModel;

import ru.renlero.flex.navigation.core.router.Router;
import ru.renlero.flex.navigation.core.router.Router_Factory;

// Builds the block-user view model and sets its router and error reporter.
public final class RouterPresenterFactory implements Provider {

    public final javax.inject.Provider<TaskStateHolder> repositoryProvider;
    public final javax.inject.Provider<Router> routerProvider;
    public final javax.inject.Provider<ErrorReporter> analyticsProvider;

    public RouterPresenterFactory(javax.inject.Provider repositoryProvider, Router_Factory routerProvider,
            UnknownErrorSenderFactory analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = (javax.inject.Provider) analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so whether instances are shared between view models
        // depends on those providers.
        TaskStateHolder repository = repositoryProvider.get();
        RouterViewModel viewModel = new BlockUserViewModel(repository);
        // These fields are set after the constructor runs, so they are still null while
        // BlockUserViewModel is being constructed.
        viewModel.router = routerProvider.get();
        viewModel.viewState = analyticsProvider.get();
        return viewModel;
    }
}
