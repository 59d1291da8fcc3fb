/*
 * Supplies UserResponseRaw.MapperToUserResponse objects for Dagger by combining four sub-mappers:
 * user, config, partner and car info. The four providers are stored at construction. Each get()
 * pulls one mapper from every provider and passes them by position to the composite mapper's
 * constructor. Because this factory caches nothing, whether the sub-mappers are shared depends
 * entirely on the providers supplied. The sibling mapper factories shown here build a new mapper
 * on each get().
 */
package ru.renlero.flex.base.data.model.user;

import dagger.internal.Factory;

public final class UserResponseRaw_MapperToUserResponse_Factory implements Factory<UserResponseRaw.MapperToUserResponse> {
  private final javax.inject.Provider<UserRaw.MapperToUser> mapperToUserProvider;

  private final javax.inject.Provider<ConfigRaw.MapperToConfig> mapperToConfigProvider;

  private final javax.inject.Provider<PartnerRaw.MapperToPartner> mapperToPartnerProvider;

  private final javax.inject.Provider<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider;

  public UserResponseRaw_MapperToUserResponse_Factory(javax.inject.Provider<UserRaw.MapperToUser> mapperToUserProvider,
      javax.inject.Provider<ConfigRaw.MapperToConfig> mapperToConfigProvider,
      javax.inject.Provider<PartnerRaw.MapperToPartner> mapperToPartnerProvider,
      javax.inject.Provider<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider) {
    this.mapperToUserProvider = mapperToUserProvider;
    this.mapperToConfigProvider = mapperToConfigProvider;
    this.mapperToPartnerProvider = mapperToPartnerProvider;
    this.mapperToCarInfoProvider = mapperToCarInfoProvider;
  }

  @Override
  public UserResponseRaw.MapperToUserResponse get() {
    // Each call creates a new composite mapper and requests all four sub-mappers again.
    return newInstance(mapperToUserProvider.get(), mapperToConfigProvider.get(), mapperToPartnerProvider.get(), mapperToCarInfoProvider.get());
  }

  public static UserResponseRaw_MapperToUserResponse_Factory create(
      javax.inject.Provider<UserRaw.MapperToUser> mapperToUserProvider,
      javax.inject.Provider<ConfigRaw.MapperToConfig> mapperToConfigProvider,
      javax.inject.Provider<PartnerRaw.MapperToPartner> mapperToPartnerProvider,
      javax.inject.Provider<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider) {
    return new UserResponseRaw_MapperToUserResponse_Factory(mapperToUserProvider, mapperToConfigProvider, mapperToPartnerProvider, mapperToCarInfoProvider);
  }

  /**
   * Builds the composite mapper from sub-mappers the caller already holds, without going through
   * providers.
   */
  public static UserResponseRaw.MapperToUserResponse newInstance(UserRaw.MapperToUser mapperToUser,
      ConfigRaw.MapperToConfig mapperToConfig, PartnerRaw.MapperToPartner mapperToPartner,
      CarInfoRaw.MapperToCarInfo mapperToCarInfo) {
    return new UserResponseRaw.MapperToUserResponse(mapperToUser, mapperToConfig, mapperToPartner, mapperToCarInfo);
  }
}
