package di2

/** The sign-in host: its pages take their view models from the flow's module it holds. */
interface DiModuleProvider {
    fun diComponent(): KeyboardAction
}
