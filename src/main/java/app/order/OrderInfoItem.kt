package app.order

/**
 * Элемент списка с информацией о заказе
 *
 * @property title заголовок информации
 * @property subtitle дополнительная информация
 */
data class OrderInfoItem(
    val title: String,
    val subtitle: String,
)
