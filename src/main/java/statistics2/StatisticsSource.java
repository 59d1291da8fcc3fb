/*
 * Streams Statistic values for a required LocalDate as a coroutine Flow, with a separate
 * no-argument clear().
 */
package statistics2;

import java.time.LocalDate;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.statistics.domain.model.Statistic;

public interface StatisticsSource {

    @NotNull
    Flow<Statistic> getStatistics(@NotNull LocalDate date);

    void clear();

}
