/*
 * Contract to send a string message and observe message lists as an RxJava Flowable.
 */
package app.messaging;

import io.reactivex.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MessageSource {
    void send(@NotNull String message);

    @NotNull
    Flowable<List<String>> observeMessages();
}
