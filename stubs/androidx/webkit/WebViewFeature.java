// Stand-in for androidx.webkit.WebViewFeature of androidx.webkit, which is not served here: which optional
// WebView features the device's WebView has. Force dark is the platform's own from API 29; its strategy has no
// platform API, so it is never supported here.
package androidx.webkit;

import android.os.Build;

public final class WebViewFeature {
    public static final String FORCE_DARK = "FORCE_DARK";
    public static final String FORCE_DARK_STRATEGY = "FORCE_DARK_STRATEGY";

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        return FORCE_DARK.equals(feature) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
