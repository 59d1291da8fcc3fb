package ru.renlero.flex.base.presentation.mvp;

import errors.UnknownErrorSender;

public final class BasePresenter_MembersInjector<V extends MvpView> implements dagger.MembersInjector<BasePresenter<V>> {
    /**
     * Sets navigator after construction; AppChooserPresenter_Factory calls this before handing out
     * the presenter.
     */
    public static <V extends MvpView> void injectNavigator(BasePresenter<V> instance, UnknownErrorSender navigator) {
        instance.navigator = navigator;
    }
}
