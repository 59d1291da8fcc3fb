package app.startup2;

import completable.Completable;

import org.jetbrains.annotations.NotNull;

import observable.ChainedObservable;

import single.ResultSingle;

/**
 * Contract only; what each stream emits and when is left to the implementation.
 */
public interface UserRepository {
    @NotNull
    Completable getProfile();

    void refresh();

    @NotNull
    ResultSingle getPreferences();

    @NotNull
    int getRetryCount();

    @NotNull
    ChainedObservable loadUserInfo();
}
