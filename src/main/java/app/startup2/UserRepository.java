/*
 * Contract for startup data calls: three Completable operations, a Single<Boolean>, a void event
 * method and a StartupState getter.
 */
package app.startup2;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;



public interface UserRepository {
    @NotNull
    Completable getProfile();

    void sendLogoutEvent();

    @NotNull
    Single<Boolean> getPreferences();

    @NotNull
    StartupState getRetryStartup();

    @NotNull
    Completable loadUserInfo();
}
