/*
 * Same shape as MessageSource: send a string, observe lists of strings through a Flowable.
 */
package app.messaging;

import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MessageStream {
    void send(@NotNull String message);

    @NotNull
    Flowable<List<String>> observeMessages();
}
