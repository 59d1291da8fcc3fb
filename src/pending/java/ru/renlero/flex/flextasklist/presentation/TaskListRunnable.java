/*
 * An RxJava Action that calls a static presenter method with a captured presenter and a captured
 * argument. The stored type chooses which method is called and how both values are cast.
 */
package ru.renlero.flex.flextasklist.presentation;

import io.reactivex.functions.Action;
import ru.renlero.flex.base.presentation.mvp.BasePresenter;
import ru.renlero.flex.selfemployed.presentation.tax.checklist.TaxCheckListPresenter;
import flex.task.MapMode;

public final class TaskListRunnable implements Action {
    public final int type;
    public final BasePresenter presenter;
    public final Object argument;

    public TaskListRunnable(final BasePresenter presenter, final Object argument, final int type) {
        this.type = type;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object argument = this.argument;
        final BasePresenter presenter = this.presenter;
        // Type 0 casts the presenter to TaskListPresenter and the argument to MapMode, then calls
        // runWithMapMode. Any other type casts them to TaxCheckListPresenter and String, then
        // calls runWithValue. The casts happen only inside run, so a mismatched pair throws
        // ClassCastException then. A null argument passes either cast.
        switch (type) {
            default: {
                TaxCheckListPresenter.runWithValue((TaxCheckListPresenter)presenter, (String)argument);
                return;
            }
            case 0: {
                TaskListPresenter.runWithMapMode((TaskListPresenter)presenter, (MapMode)argument);
            }
        }
    }
}
