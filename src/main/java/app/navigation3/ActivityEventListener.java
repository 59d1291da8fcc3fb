/*
 * Callback for activity events: a changed status code and a varargs batch of disposables.
 */
package app.navigation3;

import org.jetbrains.annotations.NotNull;

public interface ActivityEventListener {

    void onStatusChanged(int status);

    void showMessages(@NotNull io.reactivex.disposables.Disposable... disposable);
}
