package ui

import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * The tab's colours given as a Custom Tabs extras bundle (its toolbar colour, under the extra
 * "android.support.customtabs.extra.TOOLBAR_COLOR"), set as the builder's default colour scheme.
 */
var CustomTabsIntent.Builder.colorSchemeBundle: Bundle
    get() = Bundle()
    set(value) {
        setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(value.getInt("android.support.customtabs.extra.TOOLBAR_COLOR"))
                .build()
        )
    }
