package ru.renlero.flex.base.domain.model

/**
 * Ошибка: список доступных навигационных приложений пуст.
 */
class EmptyNavigationAppListException : Exception()
