/*
 * Adapts a Kotlin Function1 to RxJava's Consumer so one class can serve three callers: each accept
 * call hands the emitted value and the stored function to a static lambda body in UserGatewayImpl,
 * TaskListPresenter or TaxCheckListPresenter, chosen by classId.
 */
package ru.renlero.flex.base.data;

import kotlin.jvm.functions.Function1;

import ru.renlero.flex.flextasklist.presentation.TaskListPresenter;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;

public final class UserGatewayDispatchConsumer implements io.reactivex.functions.Consumer {
    public final int classId;
    public final Function1 function;

    public UserGatewayDispatchConsumer(int i, Function1 function1) {
        this.classId = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // classId selects which lambda body this instance runs
        switch (this.classId) {
            case 0:
                UserGatewayImpl.dispatchSetUser$lambda$0(obj, this.function);
                return;
            case 1:
                TaskListPresenter.getUserObservable$lambda$1(obj, this.function);
                return;
            // Any classId other than 0 or 1, negative values included, falls into this branch.
            default:
                TaxCheckListPresenter.checkUserIsSelfEmployedPassport$lambda$1(obj, this.function);
                return;
        }
    }
}
