package res

import ru.renlero.flex.R

/** The custom views' attribute sets, read by index (see res/values/attrs_account.xml). */
object Styleables {
    val PersonalDataItemView: IntArray get() = R.styleable.PersonalDataItemView
    val ProfileItemView: IntArray get() = R.styleable.ProfileItemView
}
