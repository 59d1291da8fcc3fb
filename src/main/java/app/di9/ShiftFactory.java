/*
 * Builds a DeliveryPostingMapper on each get from five parts. These are an item mapper from
 * ServiceFactory, a posting-state mapper from UserInfoProviderFactory's holder and a dimensions
 * mapper from the injected DelegatingProvider. The last two are the picture and reject-reason
 * mapper singletons. SessionFactory takes the result through its page provider.
 */
package app.di9;

import app.mapping2.DelegatingProvider;
import app.mapping2.DimensionsMapper;
import app.mapping2.PictureMapper;
import app.mapping2.PictureMapperProvider;
import app.mapping2.RejectReasonMapper;
import app.mapping2.RejectReasonMapperProvider;

public final class ShiftFactory implements dagger.internal.Factory<DeliveryPostingMapper> {

    public final javax.inject.Provider<DeliveryItemMapper> sourceProvider;
    public final javax.inject.Provider<PostingStateMapper> userInfoProvider;
    public final javax.inject.Provider<DimensionsMapper> timeProvider;
    public final javax.inject.Provider<PictureMapper> userProvider;
    public final javax.inject.Provider<RejectReasonMapper> reportProvider;

    public ShiftFactory(ServiceFactory source,
                        DelegatingProvider timeProvider) {
        sourceProvider = source;
        userInfoProvider = UserInfoProviderFactory.UserInfoHolder.INSTANCE;
        // The parameter shares the field's name, hence this. The raw cast means the
        // DimensionsMapper type is checked only when get assigns the value, where a mismatch
        // throws ClassCastException.
        this.timeProvider = (javax.inject.Provider) timeProvider;
        userProvider = PictureMapperProvider.Holder.INSTANCE;
        reportProvider = RejectReasonMapperProvider.Holder.INSTANCE;
    }

    @Override
    public DeliveryPostingMapper get() {
        DeliveryItemMapper source = sourceProvider.get();
        PostingStateMapper userInfo = userInfoProvider.get();
        DimensionsMapper time = timeProvider.get();
        PictureMapper user = userProvider.get();
        RejectReasonMapper report = reportProvider.get();
        return new DeliveryPostingMapper(source, userInfo, time, user, report);
    }
}
