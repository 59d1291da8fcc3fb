package callbacks;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * The Custom Tabs session callback that the app's browser helpers hand to a new session.
 */
public abstract class Callback extends CustomTabsCallback {
    public abstract void onEvent();
}
