package app.navigation2;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onResult(@NotNull NavigationCommand command);
}
