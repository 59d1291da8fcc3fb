package bind;

import completables.BindCompletable;

import org.jetbrains.annotations.NotNull;

import singles.CounterSingle;
import singles.ResultSingle;

/**
 * Repository counterpart of BindApi, returning the app's own single and completable types.
 */
public interface BindRepository {

    @NotNull
    ResultSingle bindStatus();

    @NotNull
    BindCompletable bindByPhone(@NotNull String str);

    @NotNull
    BindCompletable bindByInn();

    @NotNull
    BindCompletable unbind();

    @NotNull
    BindCompletable unbindPhone(@NotNull String str);

    boolean isBound();

    @NotNull
    CounterSingle requestNotificationsCounter();

}
