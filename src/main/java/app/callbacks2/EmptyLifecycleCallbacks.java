/*
 * Empty implementation of the lifecycle callbacks: entering and exiting do nothing.
 */
package app.callbacks2;

public final class EmptyLifecycleCallbacks implements LifecycleCallbacks {
    @Override
    public final void onEnter() {
    }

    @Override
    public final void onExit() {
    }
}
