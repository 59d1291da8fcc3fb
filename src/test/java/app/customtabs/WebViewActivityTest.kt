/*
 * Starts WebViewActivity with a URL in its "extra_url" extra, then checks that the binding holds a
 * WebView with JavaScript enabled, that the view loaded that URL, and that the activity shows it
 * as its title.
 */
package app.customtabs

import android.content.Intent
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun opensTheGivenPageInTheBoundWebView() {
        // The URL is only recorded by Robolectric's shadow, not actually fetched.
        val url = "http://127.0.0.1/help"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("extra_url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val webView = activity.binding.secondaryView
        assertTrue(activity.binding.view is WebView)
        // The binding's secondaryView and the view with id web_view must be the same instance.
        assertSame(webView, activity.findViewById(ru.renlero.flex.R.id.web_view))
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The activity sets its title to the loaded URL.
        assertEquals(url, activity.title)
    }
}
