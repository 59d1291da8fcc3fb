package buttonbinding

import atoms.controls.binding.bind
import ru.renlero.android.controls.button.ButtonView
import ru.renlero.app.android.atoms.data.controls.button.ButtonDTO

/** Static-call form of the button atom's binding. */
object ButtonBinder {
    fun bind(view: ButtonView, dto: ButtonDTO) = view.bind(dto)
}
