/*
 * Supplies DateItem values synchronously as a list, given a LocalDate that may be null.
 */
package statistics2;

import java.time.LocalDate;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.statistics.domain.model.DateItem;

public interface DatesSource {

    @NotNull
    List<DateItem> getDates(@Nullable LocalDate from);

}
