/*
 * Lets one Action class stand for two different callbacks. The integer mode picks which one run()
 * performs, and target carries the object it acts on.
 */
package ru.renlero.flex.flextasklist.presentation.task;

import io.reactivex.functions.Action;

import ru.renlero.flex.common.data.model.request.LatLng;
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderDoneWorker;

// Runs one of two actions on the target, chosen by mode.
public final class TaskRunnable implements Action {
    public final int mode;
    public final Object target;

    public TaskRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        // Mode 0 treats target as a TaskControlsView; every other mode treats it as a LatLng. A
        // mismatched pair throws ClassCastException.
        switch (mode) {
            case 0:
                ((TaskControlsView) target).resetDistance();
                return;
            default:
                PrepaidOrderDoneWorker.sendOrderDoneEvent((LatLng) target);
                return;
        }
    }
}
