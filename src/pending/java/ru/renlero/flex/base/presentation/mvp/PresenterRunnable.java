/*
 * Adapts a presenter and an int kind into an RxJava Action whose run() calls a static presenter
 * action: the base presenter action for kind 0, the task-list presenter action for every other
 * kind.
 */
package ru.renlero.flex.base.presentation.mvp;

import ru.renlero.flex.flextasklist.presentation.TaskListPresenter;

public final class PresenterRunnable implements io.reactivex.functions.Action {

    /**
     * Passed unchanged to whichever static action run() selects; the constructor never checks it
     * against kind.
     */
    public final BasePresenter presenter;
    public final int kind;

    @Override
    public final void run() {
        // Any kind other than 0 casts presenter to TaskListPresenter, so another presenter type
        // throws ClassCastException.
        switch (kind) {
            case 0: BasePresenter.runPresenterAction(presenter);
            	break;
            default: TaskListPresenter.runTaskListAction((TaskListPresenter)presenter);
            	break;
        }
    }

    public PresenterRunnable(BasePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
