package ui.checkbox

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.TextView
import app.action.Action
import app.atoms.AtomBinder
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.android.cell.selection.checkbox.CheckboxTitleSubtitleCellView
import ru.renlero.app.android.atoms.data.cell.CheckboxTitleSubtitleCellDTO
import ru.renlero.app.android.atoms.data.selectionControls.checkbox.CheckBoxDTO
import ru.renlero.app.android.atoms.parsing.adapter.EnumNullFallbackAdapterFactory
import ru.renlero.flex.R

@RunWith(RobolectricTestRunner::class)
class CheckboxCellListTest {

    private object Labels {
        @FromJson fun fromJson(text: String): CharSequence = text
        @ToJson fun toJson(text: CharSequence): String = text.toString()
    }

    private val page = """[
        {"preset": "NO_SHAPE_500_TOP_START_500_DEFAULT_500", "title": {"text": "Terms of use"},
         "subtitle": {"text": "Read them first"}, "checkbox": {"state": "CHECKED"},
         "common": {"action": {"type": "CUSTOM", "link": "/terms"}}},
        {"preset": "SHAPE_FROM_A_NEWER_SERVER", "title": {"text": "News by e-mail"}, "checkbox": {}}
    ]"""

    @Test
    fun serverCellsAreShownAndACellClickSendsItsAction() {
        val moshi = Moshi.Builder().add(EnumNullFallbackAdapterFactory()).add(Labels).add(KotlinJsonAdapterFactory()).build()
        val cells = moshi.adapter<List<CheckboxTitleSubtitleCellDTO>>(
            Types.newParameterizedType(List::class.java, CheckboxTitleSubtitleCellDTO::class.java)
        ).fromJson(page)!!
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val actions = mutableListOf<Action>()

        val views = cells.map { cell ->
            CheckboxTitleSubtitleCellView(context).also { view ->
                list.addView(view)
                AtomBinder.bind(view, cell, CheckboxCellBinderProvider(view)) { actions += it }
            }
        }

        fun texts(view: CheckboxTitleSubtitleCellView) =
            (0 until view.mainView.childCount).map { view.mainView.getChildAt(it) as TextView }
        assertEquals("Terms of use", texts(views[0])[0].text.toString())
        assertEquals("Read them first", texts(views[0])[1].text.toString())
        assertEquals(CheckBoxDTO.CheckboxState.CHECKED, views[0].addonView.state)
        assertEquals("News by e-mail", texts(views[1])[0].text.toString())
        assertTrue(!views[1].mainView.subtitleVisible)
        assertEquals(CheckBoxDTO.CheckboxState.UNCHECKED, views[1].addonView.state)

        views[0].callOnClick()
        assertEquals("/terms", (actions.filterIsInstance<Action.Click>().single()).link)
    }
}
