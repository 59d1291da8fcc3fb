package statistics2;

import flow.Flow2;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.statistics.domain.model.Order;

public interface OrderSource {

    /**
     * Returns a flow of the order with the given id.
     */
    @NotNull
    Flow2<Order> getOrder(final long id);

}
