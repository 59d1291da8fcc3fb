/*
 * An RxJava Function that hands each value, together with the stored Kotlin function, to
 * TaskNotifyEventWorker$sendNotification$2.mapToBoolean and returns the result.
 */
package ru.renlero.flex.tasks.data.worker;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SendNotificationMapper implements Function {
    public final Function1 function;

    public SendNotificationMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return TaskNotifyEventWorker$sendNotification$2.mapToBoolean(obj, this.function);
    }
}
