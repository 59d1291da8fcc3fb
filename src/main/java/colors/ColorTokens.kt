package colors

import android.content.Context
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

/** The design system's colour tokens: a token names a colour resource, its case aside ("ozwhite1" is ozWhite1). */
object ColorTokens {

    fun themedContext(context: Context): Context = context

    fun getColor(context: Context, token: String?): Int? {
        if (token == null) return null
        val field = R.color::class.java.fields.firstOrNull { it.name.equals(token, ignoreCase = true) } ?: return null
        return ContextCompat.getColor(context, field.getInt(null))
    }
}
