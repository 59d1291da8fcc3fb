package ru.renlero.flex.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.flex.R
import start.tap

/** What the account tests do on screen: the profile opened from home, the top screen, rows of a list, texts shown. */
object AccountScreens {
    fun profile(home: FragmentActivity): Fragment {
        // the badged button hands its clicks to the button inside it
        tap(home.findViewById<ViewGroup>(R.id.view_button_profile)!!.findViewById<View>(R.id.image_button_action)!!)
        return top(home, "ProfileFragment")
    }

    /** The screen [tag] once it is resumed, wherever it stands in the activity's fragments. */
    fun top(home: FragmentActivity, tag: String): Fragment {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            fun find(fragments: List<Fragment>): Fragment? = fragments.firstOrNull { it.tag == tag && it.isResumed }
                ?: fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager.fragments) else null }
            find(home.supportFragmentManager.fragments)?.let { return it }
            check(System.currentTimeMillis() < until) { "no $tag: ${home.supportFragmentManager.fragments.map { it.tag }}" }
            Thread.sleep(10)
        }
    }

    /** The rows a list shows, laid out in a tall frame. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes of a Compose view, each with the nodes under it. */
    fun nodes(compose: ComposeView): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode.all()
    }
}
