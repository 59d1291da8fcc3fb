package app.state;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;

public interface TaskStateHolder {

    /**
     * Never null; subscribing to it bans the user.
     */
    @NotNull
    Completable banUser();

    void reset();

} //interface TaskStateHolder
