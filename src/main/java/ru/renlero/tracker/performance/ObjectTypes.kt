package ru.renlero.tracker.performance

/**
 * Kinds of measured object. ObjectType wraps one of these as the attribute that sets the dimension
 * metrics are cut to. CUSTOM covers measurements that fit no other kind.
 */
enum class ObjectTypes {
    /**
     * Важные действия пользователя: открытие приложения, авторизация и т.п.
     * Информация для бизнеса.
     */
    APPLICATION,

    /**
     * Отрисовка экрана.
     */
    PAGE,

    /**
     * Атомарный компонент, например виджет, со своей отрисовкой.
     */
    PAGE_PART,

    /**
     * Изображение.
     */
    IMAGE,

    /**
     * Компонент, объединяющий данные с сервера и отрисовку.
     */
    WIDGET,

    /**
     * PDF, браузер, видео.
     */
    PDF,

    /**
     * Скрол страницы.
     */
    PAGE_SCROLL,

    /**
     * Тип для пользовательского контроллера измерений, который не удалось отнести к другим типам.
     */
    CUSTOM,

    /**
     * Компонент, объединяющий данные с сервера и отрисовка, но которые не зависят друг от друга.
     */
    ASYNC_WIDGET,

    /**
     * Переход между страницами или нажатие кнопки.
     */
    ACTION
}
