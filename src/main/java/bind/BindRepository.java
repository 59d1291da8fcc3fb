/*
 * Matches BindApi method for method, except that sendCheckCancellation(String) becomes
 * unbindPhone(String). Reads return a Single, state changes return a Completable that finishes
 * without a value, and isBound() answers synchronously without Rx.
 */
package bind;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse;
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse;

/**
 * Repository counterpart of BindApi, with the same reads and state changes.
 */
public interface BindRepository {

    @NotNull
    Single<BindStatusResponse> bindStatus();

    @NotNull
    Completable bindByPhone(@NotNull String str);

    @NotNull
    Completable bindByInn();

    @NotNull
    Completable unbind();

    @NotNull
    Completable unbindPhone(@NotNull String str);

    boolean isBound();

    @NotNull
    Single<NotificationsCounterResponse> requestNotificationsCounter();

}
