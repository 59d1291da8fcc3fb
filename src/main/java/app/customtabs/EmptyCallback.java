package app.customtabs;

/**
 * Callback that ignores its event.
 */
public final class EmptyCallback extends callbacks.Callback {
    /**
     * The event is accepted and dropped; nothing else happens.
     */
    @Override
    public final void onEvent() {}
}
