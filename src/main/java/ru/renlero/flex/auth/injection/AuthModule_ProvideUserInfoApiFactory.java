/*
 * Dagger factory that turns a Retrofit instance into a UserInfoApi through
 * AuthModule.provideUserInfoApi. get() resolves the Retrofit provider on each call and passes it
 * to the static provideUserInfoApi, which rejects a null result.
 */
package ru.renlero.flex.auth.injection;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.base.data.UserInfoApi;

public final class AuthModule_ProvideUserInfoApiFactory implements Factory<UserInfoApi> {
    private final Provider<Retrofit> retrofitProvider;

    public AuthModule_ProvideUserInfoApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserInfoApi get() {
        return AuthModule_ProvideUserInfoApiFactory.provideUserInfoApi(this.retrofitProvider.get());
    }

    public static AuthModule_ProvideUserInfoApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new AuthModule_ProvideUserInfoApiFactory(retrofitProvider);
    }

    public static UserInfoApi provideUserInfoApi(Retrofit retrofit) {
        UserInfoApi userInfoApi = AuthModule.provideUserInfoApi(retrofit);
        // Throws NullPointerException instead of handing a null UserInfoApi to dependents.
        Preconditions.checkNotNullFromProvides(userInfoApi);
        return userInfoApi;
    }
}
