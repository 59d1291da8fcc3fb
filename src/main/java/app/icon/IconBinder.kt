package app.icon

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import ru.renlero.android.atom.icon.IconView
import ru.renlero.app.android.atoms.data.icon.IconDTO

/** Shows an icon atom: hidden without data, else the drawable its name (or common icon) names. */
object IconBinder {
    @SuppressLint("DiscouragedApi")
    fun bind(view: IconView, dto: IconDTO?) {
        view.isVisible = dto != null
        if (dto == null) return
        val name = dto.iconName ?: dto.common?.icon ?: return
        val res = view.resources.getIdentifier(name, "drawable", view.context.packageName)
        if (res != 0) view.setImageResource(res)
        view.contentDescription = dto.text
    }
}
