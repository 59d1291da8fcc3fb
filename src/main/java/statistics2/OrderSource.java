/*
 * Exposes one order, looked up by its long id, as a coroutine Flow.
 */
package statistics2;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.statistics.domain.model.Order;

public interface OrderSource {

    @NotNull
    Flow<Order> getOrder(final long id);

}
