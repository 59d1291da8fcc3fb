/*
 * Callback pair a component invokes when it is entered and exited.
 */
package app.callbacks2;

public interface LifecycleCallbacks {
    void onEnter();
    void onExit();
}
