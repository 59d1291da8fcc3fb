package app.statistics.source;

import java.time.LocalDate;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrdersByDateSource {

    /**
     * The start date may be null but the end date may not. The raw ArrayList fixes no element
     * type.
     */
    @NotNull
    ArrayList getOrdersBetween(@Nullable LocalDate a, @NotNull LocalDate b);
}
