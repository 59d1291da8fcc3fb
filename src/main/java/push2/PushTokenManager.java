/*
 * Declares three operations, register, unregister and refresh, each taking no arguments and
 * returning nothing.
 */
package push2;

public interface PushTokenManager {
    void register();

    void unregister();

    void refresh();
}
