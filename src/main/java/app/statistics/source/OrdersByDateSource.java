package app.statistics.source;

import java.time.LocalDate;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.statistics.domain.model.DateItem;

public interface OrdersByDateSource {

    /**
     * The start date may be null but the end date may not. The days are returned as
     * date items.
     */
    @NotNull
    ArrayList<DateItem> getOrdersBetween(@Nullable LocalDate a, @NotNull LocalDate b);
}
