package app.profile.about

import ru.renlero.flex.base.presentation.base.BaseMvvmFragment

/** The about screen's link callback: opens the licence or policy link in a custom tab of [context]. */
class TextSubmitHandler(private val context: BaseMvvmFragment<*>) : (String) -> Unit {
    override fun invoke(url: String) {
        context.openCustomTab(url)
    }
}
