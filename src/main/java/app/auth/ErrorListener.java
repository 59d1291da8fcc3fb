/*
 * Callback that receives a batch of error messages as one non-null list.
 */
package app.auth;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ErrorListener {
    void onErrors(@NotNull List<String> errorMessages);
}
