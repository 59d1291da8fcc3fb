/*
 * Abstracts push-related device queries: a list of AppInfo, plus Kotlin suspend-style calls taking
 * a Continuation that report support and fetch a token, each wrapped in a Result.
 */
package app.push;

import com.vk.push.common.AppInfo;

import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushDeviceInfoSource {
    @NotNull
    List<AppInfo> getApps();

    @Nullable
    Object isSupported(@NotNull Continuation<? super Result<Boolean>> $completion);

    @Nullable
    Object getToken(@NotNull Continuation<? super Result<String>> $completion);
}
