package app.navigation2

/**
 *  Лениво создаёт [NavigatorImpl] без синхронизации.
 */
internal fun lazyNavigator(): Lazy<NavigatorImpl> =
    lazy(LazyThreadSafetyMode.NONE) { NavigatorImpl() }

/** Makes the nested navigator of a screen, created on first use. */
internal object NavigatorFactory {
    fun lazyNavigator(): Lazy<NavigatorImpl> = app.navigation2.lazyNavigator()

    fun create(): Lazy<NavigatorImpl> = lazyNavigator()
}
