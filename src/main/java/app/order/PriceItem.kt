package app.order

/**
 * Модель элемента с ценовой информацией
 *
 * @property title заголовок
 * @property subtitle подпись к заголовку
 * @property price цена
 */
data class PriceItem(
    val title: String,
    val subtitle: String?,
    val price: String,
)
