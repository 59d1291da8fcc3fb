/*
 * Dagger factory for SendCodeResponseRaw.MapperToCodeInfoResponse; each get takes a
 * CodeInfoRaw.MapperToCodeInfo from its provider and builds a new response mapper around it.
 */
package ru.renlero.flex.taskcomplete.data.model;

import dagger.internal.Factory;

public final class SendCodeResponseRaw_MapperToCodeInfoResponse_Factory implements Factory<SendCodeResponseRaw.MapperToCodeInfoResponse> {
    private final javax.inject.Provider<CodeInfoRaw.MapperToCodeInfo> mapperToCodeInfoProvider;

    public SendCodeResponseRaw_MapperToCodeInfoResponse_Factory(javax.inject.Provider<CodeInfoRaw.MapperToCodeInfo> provider) {
        this.mapperToCodeInfoProvider = provider;
    }

    /**
     * Each create call returns a new factory; CodeInfoRaw_MapperToCodeInfo_Factory.create() fits
     * the parameter because a Dagger Factory is a Provider.
     */
    public static SendCodeResponseRaw_MapperToCodeInfoResponse_Factory create(javax.inject.Provider<CodeInfoRaw.MapperToCodeInfo> provider) {
        return new SendCodeResponseRaw_MapperToCodeInfoResponse_Factory(provider);
    }

    /**
     * Lets callers supply the code-info mapper directly, without a provider.
     */
    public static SendCodeResponseRaw.MapperToCodeInfoResponse newInstance(CodeInfoRaw.MapperToCodeInfo mapperToCodeInfo) {
        return new SendCodeResponseRaw.MapperToCodeInfoResponse(mapperToCodeInfo);
    }

    @Override
    public SendCodeResponseRaw.MapperToCodeInfoResponse get() {
        return newInstance(this.mapperToCodeInfoProvider.get());
    }
}
