/*
 * Dagger factory shared by two presenters, chosen by the type given at construction. Type 0 builds
 * a PersonalDataPresenter, and any other value builds a ClosedTaskPresenter. The five providers
 * are untyped and reused by position. Each branch casts their values to the types its presenter
 * needs, so the providers must match the chosen type or get() throws ClassCastException. Both
 * branches then inject the error sender and set the router in the same way.
 */
package ru.renlero.flex.account.presentation.personaldata;

import app.courier.CourierClearingProvider;

import reporting.UnknownErrorSender;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.factory.ResourceStrings;

import ru.renlero.flex.base.presentation.mvp.BasePresenter_MembersInjector;
import ru.renlero.flex.flextasklist.presentation.closedtask.ClosedTaskPresenter;
import ru.renlero.flex.navigation.core.router.Router;

import app.settings.UserSettingsProvider;

import app.interactor.TaskInfoMapper;

import app.flex.taskrx.TaskListInteractor;

public final class PresenterFactory implements Factory {
    /**
     * Selects the branch in get(): 0 means personal data, and every other value, for example 1 or
     * -5, means closed task.
     */
    public final int type;
    /**
     * Supplies the Router in both branches.
     */
    public final Provider routerProvider;
    /**
     * Supplies the UnknownErrorSender given to injectNavigator in both branches.
     */
    public final Provider viewProvider;
    /**
     * Supplies ResourceStrings in both branches.
     */
    public final Provider validatorProvider;
    /**
     * Supplies a UserSettingsProvider for type 0 and a TaskInfoMapper otherwise.
     */
    public final Provider preferencesProvider;
    /**
     * Supplies a CourierClearingProvider for type 0 and a TaskListInteractor otherwise.
     */
    public final Provider dataProvider;

    /**
     * Parameter order differs from the field declaration order; callers must follow this
     * signature.
     */
    public PresenterFactory(Provider dataProvider, Provider preferencesProvider, Provider validatorProvider, Provider viewProvider, Provider routerProvider, int type) {
        this.type = type;
        this.dataProvider = dataProvider;
        this.preferencesProvider = preferencesProvider;
        this.validatorProvider = validatorProvider;
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 0: {
                CourierClearingProvider courierClearingProvider = (CourierClearingProvider)this.dataProvider.get();
                UserSettingsProvider userSettingsProvider = (UserSettingsProvider)this.preferencesProvider.get();
                ResourceStrings resourceStrings = (ResourceStrings)this.validatorProvider.get();
                PersonalDataPresenter personalDataPresenter = new PersonalDataPresenter(courierClearingProvider, userSettingsProvider, resourceStrings);
                // The error sender is injected before the router is assigned, and the closed-task
                // branch repeats the same order.
                BasePresenter_MembersInjector.injectNavigator(personalDataPresenter, (UnknownErrorSender)this.viewProvider.get());
                personalDataPresenter.router = (Router)this.routerProvider.get();
                return personalDataPresenter;
            }
            default: {
                TaskListInteractor taskListInteractor = (TaskListInteractor)this.dataProvider.get();
                TaskInfoMapper taskInfoMapper = (TaskInfoMapper)this.preferencesProvider.get();
                ResourceStrings resourceStrings = (ResourceStrings)this.validatorProvider.get();
                ClosedTaskPresenter closedTaskPresenter = new ClosedTaskPresenter(taskListInteractor, taskInfoMapper, resourceStrings);
                BasePresenter_MembersInjector.injectNavigator(closedTaskPresenter, (UnknownErrorSender)this.viewProvider.get());
                closedTaskPresenter.router = (Router)this.routerProvider.get();
                return closedTaskPresenter;
            }
        }
    }
}
