/*
 * Holds two WebViews. The first constructor argument becomes webView and is what getRoot returns,
 * and the second becomes secondaryWebView.
 */
package authui;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final WebView secondaryWebView;
    public final WebView webView;

    public WebViewBinding(WebView webView, WebView webView2) {
        this.webView = webView;
        this.secondaryWebView = webView2;
    }

    @Override
    public final View getRoot() {
        return this.webView;
    }
}
