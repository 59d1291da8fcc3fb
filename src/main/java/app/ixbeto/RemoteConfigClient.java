/*
 * load and request are Kotlin-style suspending calls that take a Continuation; request resumes
 * with a FlowEvent, while available answers synchronously.
 */
package app.ixbeto;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RemoteConfigClient {

    @Nullable
    Object load(int id, @NotNull Continuation continuation);

    @Nullable
    Object request(@NotNull String name, @Nullable String value, @Nullable Map<String, String> params, @NotNull Continuation<? super FlowEvent> continuation);

    boolean available();
}
