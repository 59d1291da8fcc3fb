package ru.renlero.flex.base.data.model.user;

import hd.c_2;

/**
 * Needs four mappers, for user, config, partner and car info. Each get() builds a new
 * MapperToUserResponse from them.
 */
public final class UserResponseRaw_MapperToUserResponse_Factory implements c_2<UserResponseRaw.MapperToUserResponse> {
  private final me.a_2<UserRaw.MapperToUser> mapperToUserProvider;

  private final me.a_2<ConfigRaw.MapperToConfig> mapperToConfigProvider;

  private final me.a_2<PartnerRaw.MapperToPartner> mapperToPartnerProvider;

  private final me.a_2<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider;

  public UserResponseRaw_MapperToUserResponse_Factory(me.a_2<UserRaw.MapperToUser> mapperToUserProvider,
      me.a_2<ConfigRaw.MapperToConfig> mapperToConfigProvider,
      me.a_2<PartnerRaw.MapperToPartner> mapperToPartnerProvider,
      me.a_2<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider) {
    this.mapperToUserProvider = mapperToUserProvider;
    this.mapperToConfigProvider = mapperToConfigProvider;
    this.mapperToPartnerProvider = mapperToPartnerProvider;
    this.mapperToCarInfoProvider = mapperToCarInfoProvider;
  }

  @Override
  public UserResponseRaw.MapperToUserResponse get() {
    // All four suppliers are read on every call, left to right. A built mapper keeps the mappers
    // it received at that moment, and an exception from any supplier stops the build.
    return newInstance(mapperToUserProvider.get(), mapperToConfigProvider.get(), mapperToPartnerProvider.get(), mapperToCarInfoProvider.get());
  }

  public static UserResponseRaw_MapperToUserResponse_Factory create(
      me.a_2<UserRaw.MapperToUser> mapperToUserProvider,
      me.a_2<ConfigRaw.MapperToConfig> mapperToConfigProvider,
      me.a_2<PartnerRaw.MapperToPartner> mapperToPartnerProvider,
      me.a_2<CarInfoRaw.MapperToCarInfo> mapperToCarInfoProvider) {
    return new UserResponseRaw_MapperToUserResponse_Factory(mapperToUserProvider, mapperToConfigProvider, mapperToPartnerProvider, mapperToCarInfoProvider);
  }

  public static UserResponseRaw.MapperToUserResponse newInstance(UserRaw.MapperToUser mapperToUser,
      ConfigRaw.MapperToConfig mapperToConfig, PartnerRaw.MapperToPartner mapperToPartner,
      CarInfoRaw.MapperToCarInfo mapperToCarInfo) {
    return new UserResponseRaw.MapperToUserResponse(mapperToUser, mapperToConfig, mapperToPartner, mapperToCarInfo);
  }
}
