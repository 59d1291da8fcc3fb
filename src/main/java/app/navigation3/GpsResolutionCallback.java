package app.navigation3;

import ru.renlero.flex.base.presentation.ActivityStateMachine;

public final class GpsResolutionCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final ActivityStateMachine machine;

    public GpsResolutionCallback(ActivityStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult o) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        // -1 is the RESULT_OK result code
        if (result.getResultCode() == -1) {
            this.machine.getInteractor().clearGpsResolutionEvent();
        }
    }
}
