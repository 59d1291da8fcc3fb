package app.navigation2

/**
 *  Лениво создаёт [NavigatorImpl] без синхронизации.
 */
internal fun lazyNavigator(): Lazy<NavigatorImpl> =
    lazy(LazyThreadSafetyMode.NONE) { NavigatorImpl() }
