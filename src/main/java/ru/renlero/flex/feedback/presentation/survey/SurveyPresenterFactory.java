/*
 * Builds a SurveyPresenter from a SurveyLinkSource on each get call. It then injects the
 * UnknownErrorSender with BasePresenter_MembersInjector.injectNavigator and sets the router field.
 * Its providers are the app.di factories rather than CommonFeatureModule ones. The steps match the
 * other presenter factories: construct, inject, assign the router, return.
 */
package ru.renlero.flex.feedback.presentation.survey;

import reporting.UnknownErrorSender;

import app.di.RouterFactory;
import app.di.ServiceFactory;
import app.di.UnknownErrorSenderFactory;

import dagger.internal.Factory;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.navigation.core.router.Router;

import app.feedback2.SurveyLinkSource;

public final class SurveyPresenterFactory implements Factory<SurveyPresenter> {

    public final javax.inject.Provider<SurveyLinkSource> surveyRepositoryProvider;
    public final javax.inject.Provider<UnknownErrorSender> mvpBaseProvider;
    public final javax.inject.Provider<Router> routerProvider;

    public SurveyPresenterFactory(ServiceFactory<SurveyLinkSource> surveyRepositoryProvider,
            UnknownErrorSenderFactory mvpBaseProvider,
            RouterFactory routerProvider) {
        this.surveyRepositoryProvider = surveyRepositoryProvider;
        this.mvpBaseProvider = mvpBaseProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public SurveyPresenter get() {
        SurveyPresenter instance = new SurveyPresenter(surveyRepositoryProvider.get());
        // The navigator and router are set after construction, so SurveyPresenter's constructor
        // cannot use them yet.
        BasePresenter_MembersInjector.injectNavigator(instance, mvpBaseProvider.get());
        instance.router = routerProvider.get();
        return instance;
    }
}
