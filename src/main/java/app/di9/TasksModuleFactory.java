/*
 * One factory class serves two bindings chosen by kind. Kind 0 wraps a PaymentTypeMapper from
 * source in a new PaymentMapper, and every other kind reads a Retrofit from source and creates a
 * TasksApi from it.
 */
package app.di9;

import app.mapping2.PaymentTypeMapper;

import retrofit2.Retrofit;

import ru.renlero.flex.tasks.data.TasksApi;

public final class TasksModuleFactory implements dagger.internal.Factory {

    public final int kind;
    public final javax.inject.Provider source;

    public TasksModuleFactory(javax.inject.Provider source,
                              int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // Example: with kind 0, source must yield a PaymentTypeMapper, while with kind 1 it must
        // yield a Retrofit, or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                PaymentTypeMapper paymentType = (PaymentTypeMapper) source.get();
                return new PaymentMapper(paymentType);
            }
            default: {
                TasksApi api = (TasksApi) app.task.TextureSurfaceProvider.createService((Retrofit) source.get(), "retrofit", TasksApi.class, "retrofit.create(TasksApi::class.java)");
                // Dagger's check throws a NullPointerException rather than return a null TasksApi.
                dagger.internal.Preconditions.checkNotNullFromProvides(api);
                return api;
            }
        }
    }
}
