/*
 * Passes each page title reported by a WebView on to the hosting fragment's onboarding view model.
 * Each callback starts a new coroutine in the view model's scope, so the emission is bound to the
 * view model's lifetime rather than the fragment's.
 */
package app.selfreg.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.Nullable;

public final class TitleChromeClient extends WebChromeClient {
    public final SelfRegWebFragment host;

    public TitleChromeClient(SelfRegWebFragment host) {
        this.host = host;
    }

    /**
     * The view model is read from the host on every call rather than cached. A null title is
     * passed on unchanged.
     */
    public final void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
        OnboardingViewModel viewModel = host.getViewModel();
        // Hands the new title to the view model in its own coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TitleEmitCoroutineKt.titleEmitCoroutine(viewModel, title, continuation));
    }
}
