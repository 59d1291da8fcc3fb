package app.navigation3

/** Pairs the available navigation apps with the saved app's package name. */
object ScreenState : (Any, Any) -> Pair<Any, Any> {
    override fun invoke(apps: Any, savedPackageName: Any): Pair<Any, Any> = apps to savedPackageName
}
