/*
 * Declares the bind operations as RxJava types. Bind status and the notifications counter come
 * back as Single values, the bind, unbind and cancellation actions as Completable, and isBound()
 * answers synchronously.
 */
package bind;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.renlero.flex.selfemployed.domain.model.BindStatusResponse;
import ru.renlero.flex.selfemployed.domain.model.NotificationsCounterResponse;

public interface BindApi {

    @NotNull
    Single<BindStatusResponse> bindStatus();

    @NotNull
    Completable bindByPhone(@NotNull String str);

    @NotNull
    Completable bindByInn();

    @NotNull
    Completable unbind();

    @NotNull
    Completable sendCheckCancellation(@NotNull String str);

    boolean isBound();

    @NotNull
    Single<NotificationsCounterResponse> requestNotificationsCounter();
}
