package ru.renlero.flex.selfemployed.presentation.tax.checklist;

import dagger.internal.Factory;

import bind.BindApi;
import reporting.UnknownErrorSender;
import app.factory.ResourceStrings;
import app.factory.ModuleProviderFactory;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.settings.UserSettingsProvider;
import app.tax.TaxCheckHolder;

public final class TaxCheckListPresenter_Factory implements Factory {
    public final javax.inject.Provider<TaxCheckHolder> checkListUseCase;
    public final javax.inject.Provider<UserSettingsProvider> innRepository;
    public final javax.inject.Provider<UnknownErrorSender> mvpComponent;
    public final javax.inject.Provider<Router> router;
    public final javax.inject.Provider<ResourceStrings> resourceProvider;
    public final javax.inject.Provider<BindApi> statusUseCase;

    public TaxCheckListPresenter_Factory(javax.inject.Provider taxCheckHolderProvider, javax.inject.Provider bindApiProvider, javax.inject.Provider userSettingsProviderProvider, ModuleProviderFactory resourceStringsProvider, javax.inject.Provider unknownErrorSenderProvider, javax.inject.Provider routerProvider) {
        this.checkListUseCase = taxCheckHolderProvider;
        this.statusUseCase = bindApiProvider;
        this.innRepository = userSettingsProviderProvider;
        this.resourceProvider = resourceStringsProvider;
        this.mvpComponent = unknownErrorSenderProvider;
        this.router = routerProvider;
    }

    @Override
    public final Object get() {
        // Builds a new presenter on every call; the constructor takes the holder, bind API, user
        // settings and strings in that order.
        TaxCheckListPresenter taxCheckListPresenter = new TaxCheckListPresenter(this.checkListUseCase.get(), this.statusUseCase.get(), this.innRepository.get(), this.resourceProvider.get());
        // Navigator and router are set only after construction, so the constructor cannot rely on
        // either; the error sender is what is injected as navigator.
        BasePresenter_MembersInjector.injectNavigator(taxCheckListPresenter, this.mvpComponent.get());
        taxCheckListPresenter.router = this.router.get();
        return taxCheckListPresenter;
    }
}
