/*
 * Declares a suspending lookup of one statistics Order by id, written in Kotlin
 * continuation-passing form.
 */
package app.statistics.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.statistics.domain.model.Order;

public interface OrderDataSource {

    Object getOrderById(long id, @NotNull Continuation<? super Order> continuation);
}
