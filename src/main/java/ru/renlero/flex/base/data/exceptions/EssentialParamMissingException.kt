package ru.renlero.flex.base.data.exceptions

/**
 * Исключение, которое выбрасывается в случае, когда от backend'а получен ответ,
 * в котором отсутствуют необходимые для работы приложения параметры.
 *
 * @property missingParams Список отсутствующих параметров.
 */
class EssentialParamMissingException(val missingParams: List<String>, rawObject: Any) :
        RuntimeException("The params: $missingParams are missing in received object: $rawObject")
