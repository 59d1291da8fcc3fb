package ru.renlero.flex.statistics.domain.model

import java.time.LocalDate

/**
 * Дата отображаемая в статистике
 */
data class DateItem(
        val date: LocalDate,
        val isSelected: Boolean = false,
        val dayName: String,
        val dayNumber: String
)
