package ru.renlero.flex.selfemployed.presentation.tax.checklist;

import hd.c_2;

import bind.BindApi;
import errors.UnknownErrorSender;
import app.factory.ResourceStrings;
import resources.ResourceStringsProvider;
import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;
import app.settings.UserSettingsProvider;
import app.tax.TaxCheckHolder;

public final class TaxCheckListPresenter_Factory implements c_2 {
    public final me.a_2<TaxCheckHolder> checkListUseCase;
    public final me.a_2<UserSettingsProvider> innRepository;
    public final me.a_2<UnknownErrorSender> mvpComponent;
    public final me.a_2<Router> router;
    public final me.a_2<ResourceStrings> resourceProvider;
    public final me.a_2<BindApi> statusUseCase;

    public TaxCheckListPresenter_Factory(me.a_2 taxCheckHolderProvider, me.a_2 bindApiProvider, me.a_2 userSettingsProviderProvider, ResourceStringsProvider resourceStringsProvider, me.a_2 unknownErrorSenderProvider, me.a_2 routerProvider) {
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
