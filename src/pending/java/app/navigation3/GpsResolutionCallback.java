package app.navigation3;

import ru.renlero.flex.base.presentation.ActivityStateMachine;

public final class GpsResolutionCallback implements androidx.activity.result.b_2 {

    public final ActivityStateMachine machine;

    public GpsResolutionCallback(ActivityStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public final void a(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        // -1 is the RESULT_OK result code
        if (result.a == -1) {
            this.machine.interactor.clearGpsResolutionEvent();
        }
    }
}
