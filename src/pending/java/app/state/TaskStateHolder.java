package app.state;

import org.jetbrains.annotations.NotNull;

import streams.StateSource;

public interface TaskStateHolder {

    /**
     * Never null; callers read task state from the returned source.
     */
    @NotNull
    StateSource getState();

    void reset();

} //interface TaskStateHolder
