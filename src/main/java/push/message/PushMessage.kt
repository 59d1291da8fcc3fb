package push.message

import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * Обёртка для [RemoteMessage.data]
 */
fun RemoteMessage.getLinkOrEmpty(): String = data["l"] ?: ""
