package ru.renlero.flex.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkRouter
import ru.renlero.flex.R
import ru.renlero.flex.flextasklist.navigation.FlexTasksNavGraph
import ru.renlero.flex.navigation.core.NavAction
import ru.renlero.flex.navigation.core.NavHost

/** What the account tests do on screen: the profile opened from home, the top screen, rows of a list, texts shown. */
object AccountScreens {
    fun profile(home: FragmentActivity): Fragment {
        val button = home.findViewById<View>(R.id.view_button_profile)
        if (button != null) button.performClick()
        else ViewModelProvider(home)[DeepLinkRouter::class.java].router.start(NavAction.Local(FlexTasksNavGraph.ProfileScreen), NavHost.ACTIVITY)
        return top(home, "ProfileFragment")
    }

    fun top(home: FragmentActivity, tag: String): Fragment {
        val until = System.currentTimeMillis() + 30_000
        while (true) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            home.supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }?.let { return it }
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
}
