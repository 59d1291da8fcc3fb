package app.navigation2

fun interface ResultCallback {
    fun onResult(navigationCommand: NavigationCommand)

    /** The same as [onResult]: the name the self-registration steps use. */
    fun navigate(navigationCommand: NavigationCommand) = onResult(navigationCommand)
}
