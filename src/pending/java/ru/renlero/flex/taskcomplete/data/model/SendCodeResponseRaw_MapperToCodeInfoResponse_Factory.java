package ru.renlero.flex.taskcomplete.data.model;

import hd.c_2;

/**
 * Each get() wraps the code-info mapper fetched at that call in a new response mapper.
 */
public final class SendCodeResponseRaw_MapperToCodeInfoResponse_Factory implements c_2<SendCodeResponseRaw.MapperToCodeInfoResponse> {
    private final me.a_2<CodeInfoRaw.MapperToCodeInfo> mapperToCodeInfoProvider;

    public SendCodeResponseRaw_MapperToCodeInfoResponse_Factory(me.a_2<CodeInfoRaw.MapperToCodeInfo> provider) {
        this.mapperToCodeInfoProvider = provider;
    }

    /**
     * No caching; every call returns a new factory.
     */
    public static SendCodeResponseRaw_MapperToCodeInfoResponse_Factory create(me.a_2<CodeInfoRaw.MapperToCodeInfo> provider) {
        return new SendCodeResponseRaw_MapperToCodeInfoResponse_Factory(provider);
    }

    public static SendCodeResponseRaw.MapperToCodeInfoResponse newInstance(CodeInfoRaw.MapperToCodeInfo mapperToCodeInfo) {
        return new SendCodeResponseRaw.MapperToCodeInfoResponse(mapperToCodeInfo);
    }

    @Override
    public SendCodeResponseRaw.MapperToCodeInfoResponse get() {
        return newInstance(this.mapperToCodeInfoProvider.get());
    }
}
