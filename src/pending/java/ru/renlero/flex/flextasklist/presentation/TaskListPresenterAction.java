/*
 * An RxJava Action that, when run, calls one of two static methods with the presenter it captured.
 * The stored type picks the method.
 */
package ru.renlero.flex.flextasklist.presentation;

import io.reactivex.functions.Action;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;

public final class TaskListPresenterAction implements Action {
    public final int type;
    public final BasePresenter presenter;

    public TaskListPresenterAction(final BasePresenter presenter, final int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Type 0 casts the presenter to TaskListPresenter and calls onActionFinished. Any other
        // type casts it to TaxCheckListPresenter and calls bindByInnStatic. A presenter of the
        // wrong class fails with ClassCastException at run time, not at construction.
        switch (this.type) {
            default: {
                TaxCheckListPresenter.bindByInnStatic((TaxCheckListPresenter)this.presenter);
                return;
            }
            case 0: {
                TaskListPresenter.onActionFinished((TaskListPresenter)this.presenter);
            }
        }
    }
}
