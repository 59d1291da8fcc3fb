/*
 * Adapts a Kotlin Function1 to RxJava's Consumer for the mock user paths: each accept call hands
 * the emitted value and the stored function to a static lambda body in UserGatewayMockImpl,
 * TaskListPresenter or TaxCheckListPresenter, chosen by the classId fixed at construction.
 */
package ru.renlero.flex.base.data;

import kotlin.jvm.functions.Function1;

import ru.renlero.flex.flextasklist.presentation.TaskListPresenter;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;

public final class UserGatewayMockDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int classId;
    public final Function1 function;

    public UserGatewayMockDispatchConsumer(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.classId;
        Function1 function1 = this.function;
        // classId selects which lambda body this instance runs
        switch (i) {
            case 0:
                UserGatewayMockImpl.setLead$lambda$3(obj, function1);
                return;
            case 1:
                TaskListPresenter.getUserObservableMock$lambda$3(obj, function1);
                return;
            // Every classId except 0 and 1 reaches this branch, so 2 and 7 behave alike.
            default:
                TaxCheckListPresenter.checkUserIsSelfEmployedPassportMock$lambda$4(obj, function1);
                return;
        }
    }
}
