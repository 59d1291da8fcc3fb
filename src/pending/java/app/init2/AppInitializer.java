package app.init2;

import flow.FlowConvertersKt;
import flow.MutableEventFlowFactory;
import flow.MutableStateFlowKt;

import app.viewmodel.RouterViewModel;

public final class AppInitializer extends RouterViewModel {

    public AppInitializer() {

        // The state flow starts with AppScope.INSTANCE, so it holds a value as soon as the object
        // is constructed.
        FlowConvertersKt.bindStateFlow(
                MutableStateFlowKt.createStateFlow(AppScopes.AppScope.INSTANCE)
        );

        FlowConvertersKt.bindEventFlow(
                MutableEventFlowFactory.create(
                        0,
                        0,
                        null,
                        7
                ));
    }

}
