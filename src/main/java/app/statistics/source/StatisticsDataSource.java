/*
 * Declares a suspending fetch of a Statistic for a date passed as a String, in
 * continuation-passing form.
 */
package app.statistics.source;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ru.renlero.flex.statistics.domain.model.Statistic;

public interface StatisticsDataSource {

    Object fetchStatistic(@NotNull String date, @NotNull Continuation<? super Statistic> continuation);
}
