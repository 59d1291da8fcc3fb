package app.icon

import androidx.core.view.isVisible
import ru.renlero.android.atom.icon.IconView
import ru.renlero.app.android.atoms.data.icon.IconDTO

/** Shows the icon view only when there is an icon to show. */
object IconBinder {
    fun bind(view: IconView, dto: IconDTO?) {
        view.isVisible = dto != null
    }
}
