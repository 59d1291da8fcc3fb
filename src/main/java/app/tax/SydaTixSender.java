/*
 * Declares sending notifications for a collection of SydaTix values as an RxJava Completable,
 * which signals only completion or error.
 */
package app.tax;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Completable;
import ru.renlero.flex.selfemployed.domain.model.SydaTix;

public interface SydaTixSender {

    @NotNull
    Completable sendNotifications(@NotNull Collection<SydaTix> values);
}
