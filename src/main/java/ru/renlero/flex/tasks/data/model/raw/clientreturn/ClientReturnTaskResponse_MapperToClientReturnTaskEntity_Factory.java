/*
 * Builds the client return response mapper, which wraps a single raw client return task mapper.
 * get resolves that one provider and constructs a new wrapper mapper through newInstance.
 */
package ru.renlero.flex.tasks.data.model.raw.clientreturn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory implements Factory<ClientReturnTaskResponse.MapperToClientReturnTaskEntity> {
  private final Provider<ClientReturnTaskRaw.MapperToClientReturnTaskEntity> mapperToClientReturnTaskProvider;

  /**
   * Stores the provider without resolving it, so the raw task mapper is only built when get runs.
   */
  public ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory(
      Provider<ClientReturnTaskRaw.MapperToClientReturnTaskEntity> mapperToClientReturnTaskProvider) {
    this.mapperToClientReturnTaskProvider = mapperToClientReturnTaskProvider;
  }

  @Override
  public ClientReturnTaskResponse.MapperToClientReturnTaskEntity get() {
    // Builds a new response mapper on every call, around whatever mapper the provider returns.
    return newInstance(mapperToClientReturnTaskProvider.get());
  }

  public static ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory create(
      Provider<ClientReturnTaskRaw.MapperToClientReturnTaskEntity> mapperToClientReturnTaskProvider) {
    return new ClientReturnTaskResponse_MapperToClientReturnTaskEntity_Factory(mapperToClientReturnTaskProvider);
  }

  public static ClientReturnTaskResponse.MapperToClientReturnTaskEntity newInstance(
      ClientReturnTaskRaw.MapperToClientReturnTaskEntity mapperToClientReturnTask) {
    return new ClientReturnTaskResponse.MapperToClientReturnTaskEntity(mapperToClientReturnTask);
  }
}
