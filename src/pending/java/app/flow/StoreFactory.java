package app.flow;

import org.jetbrains.annotations.NotNull;

import stateflow.MutableStateFlow;
import stateflow.MutableStateFlowKt;

import app.viewmodel.ValueHolder;

public final class StoreFactory {
    @NotNull
    public static final MutableStateFlow createStore() {
        return MutableStateFlowKt.MutableStateFlow(new ValueHolder<>(null));
    }
}
