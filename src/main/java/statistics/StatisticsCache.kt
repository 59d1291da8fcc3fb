/*
 * Caches statistics in memory, keyed by a dotted day string, and never stores today's statistic.
 * save and clear replace the whole map rather than mutating it.
 */
package statistics

import app.rx2.formatDate
import app.rx2.formatDottedDate
import app.statistics3.StatisticsRepository
import java.time.LocalDate
import ru.renlero.flex.statistics.domain.model.Statistic

internal class StatisticsCache : StatisticsRepository {

    private var statisticsByDate: Map<String, Statistic> = emptyMap()

    /**
     * A lookup hits only if formatDottedDate in save produces the same text as this dd.MM.yyyy
     * pattern.
     */
    override fun findByDate(date: LocalDate): Statistic? =
        statisticsByDate[formatDate("dd.MM.yyyy", date)]

    override fun save(statistic: Statistic) {
        val statisticDate = statistic.date.toLocalDate()

        // Статистику за сегодня не кешируем.
        if (statisticDate == LocalDate.now()) return

        // Copying then reassigning leaves any earlier map untouched. A second statistic for the
        // same date overwrites the first.
        statisticsByDate = statisticsByDate.toMutableMap().apply {
            this[statistic.date.formatDottedDate()] = statistic
        }
    }

    override fun clear() {
        statisticsByDate = emptyMap()
    }
}
