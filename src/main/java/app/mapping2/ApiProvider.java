/*
 * Provider whose get builds one of two objects from the same injected source, chosen by the apiId
 * fixed at construction. Nothing is cached, so each get returns a new result.
 */
package app.mapping2;

import app.factory.ResourceStrings;

import app.task.TextureSurfaceProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renlero.flex.flextasklist.TaskListApi;

public final class ApiProvider implements Provider {
    /**
     * apiId picks what get builds. 0 gives a QuantityDataMapper, and any other value gives a
     * TaskListApi.
     */
    public final int apiId;
    public final javax.inject.Provider retrofitProvider;

    public ApiProvider(javax.inject.Provider retrofitProvider, int apiId) {
        this.apiId = apiId;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public final Object get() {
        int id = this.apiId;
        javax.inject.Provider provider = this.retrofitProvider;
        
        // One class serves two bindings, selected by apiId.
        switch (id) {
            case 0: {
                // With apiId 0 the source must yield ResourceStrings, or this cast throws
                // ClassCastException.
                ResourceStrings resourceStrings = (ResourceStrings) provider.get();
                return new QuantityDataMapper(resourceStrings);
            }
            default: {
                Retrofit retrofit = (Retrofit) provider.get();
                // Every nonzero apiId, for example 1 or -1, lands here: the source must yield
                // Retrofit, and TextureSurfaceProvider.createService returns the TaskListApi.
                TaskListApi api = (TaskListApi) TextureSurfaceProvider.createService(retrofit, "retrofit", TaskListApi.class, "retrofit.create(TaskListApi::class.java)");
                // Throws if the service call returns null.
                dagger.internal.Preconditions.checkNotNullFromProvides(api);
                return api;
            }
        }
    }
}
