package app.di9;

import app.mapping2.PaymentTypeMapper;

import retrofit2.Retrofit;

import ru.renlero.flex.tasks.data.TasksApi;

public final class TasksModuleFactory implements hd.c_2 {

    public final int kind;
    public final me.a_2 source;

    public TasksModuleFactory(me.a_2 source,
                              int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // Kind 0 expects source to yield a PaymentTypeMapper and returns a PaymentMapper. Every
        // other kind expects a Retrofit and returns the TasksApi built from it.
        switch (kind) {
            case 0: {
                PaymentTypeMapper paymentType = (PaymentTypeMapper) source.get();
                return new PaymentMapper(paymentType);
            }
            default: {
                TasksApi api = (TasksApi) b0.a0_2.b((Retrofit) source.get(), "retrofit", TasksApi.class, "retrofit.create(TasksApi::class.java)");
                com.google.gson.internal.i_2.f(api);
                return api;
            }
        }
    }
}
