package com.vk.push.common.task

/**
 * Абстрактный класс представляет задачу, которая должна быть выполнена, но ее выполнение может завершиться
 * неудачей. В случае неудачи пользователь может передать соответствующий обработчик [OnFailureListener].
 */
abstract class Task<T> {

    /**
     * Typed as T rather than T?, so whether a result may be null depends on the chosen type
     * argument.
     */
    abstract val result: T
    abstract val throwable: Throwable?

    /**
     * Возвращает true, если задача успешно завершена, или false, если задача не была выполнена или выброшено исключение.
     */
    abstract val isSuccessful: Boolean

    /**
     * Возвращает true, если задача завершена.
     */
    abstract val isComplete: Boolean

    /**
     * Добавляет обработчик ошибки [OnFailureListener] и возвращает задачу.
     */
    abstract fun addOnFailureListener(listener: OnFailureListener): Task<T>

    /**
     * Добавляет обработчик успеха [OnSuccessListener] и возвращает задачу.
     */
    abstract fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T>
}
