package pricing

import app.money.formatAmount

/** A price as the server sends it, for showing (see formatAmount). */
fun String.formatPrice(): String = formatAmount(this)
