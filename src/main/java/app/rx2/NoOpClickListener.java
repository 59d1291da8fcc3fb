/*
 * Click listener that does nothing when invoked.
 */
package app.rx2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
