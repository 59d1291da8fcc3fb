package app.customtabs;

/**
 * Callback that ignores its event.
 */
public final class EmptyCallback extends androidx.browser.customtabs.CustomTabsCallback {
    /**
     * The event is accepted and dropped; nothing else happens.
     */
    public final void onEvent() {}
}
