/*
 * A RouterViewModel subclass whose constructor creates a MutableStateFlow seeded with
 * AppScope.INSTANCE and a MutableSharedFlow, wrapping each in its read-only view.
 */
package app.init2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import app.viewmodel.RouterViewModel;

public final class AppInitializer extends RouterViewModel {

    public AppInitializer() {

        FlowKt.asStateFlow(
                StateFlowKt.MutableStateFlow(AppScopes.AppScope.INSTANCE)
        );

        // Zero replay and zero extra buffer with SUSPEND mean an emit waits until every subscriber
        // has taken the value, and with no subscribers the value is dropped.
        FlowKt.asSharedFlow(
                SharedFlowKt.MutableSharedFlow(
                        0,
                        0,
                        BufferOverflow.SUSPEND
                ));
    }

}
