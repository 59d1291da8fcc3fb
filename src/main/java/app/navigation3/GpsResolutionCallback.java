/*
 * Handles the result of a GPS resolution screen, clearing the pending GPS resolution event in the
 * state machine's interactor.
 */
package app.navigation3;

import ru.renlero.flex.base.presentation.ActivityStateMachine;

public final class GpsResolutionCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final ActivityStateMachine machine;

    public GpsResolutionCallback(ActivityStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Only RESULT_OK clears the event; a cancelled or any other result leaves it pending.
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            this.machine.getInteractor().clearGpsResolutionEvent();
        }
    }
}
