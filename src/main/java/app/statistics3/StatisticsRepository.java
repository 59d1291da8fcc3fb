/*
 * Storage contract for statistics: save one, look one up by date with null when none exists, or
 * clear them all.
 */
package app.statistics3;

import java.time.LocalDate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.statistics.domain.model.Statistic;

public interface StatisticsRepository {

    void save(@NotNull Statistic stats);

    @Nullable
    Statistic findByDate(@NotNull LocalDate date);

    void clear();
}
