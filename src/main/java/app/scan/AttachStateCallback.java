/*
 * Adds a release method to Android's view attach-state listener.
 */
package app.scan;

import android.view.View;

public interface AttachStateCallback extends View.OnAttachStateChangeListener {
    void release();
}
