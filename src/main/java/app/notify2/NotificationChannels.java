/*
 * Declares operations around an Android notification channel: reading it, configuring it, creating
 * it, deleting it by id, and registering actions.
 */
package app.notify2;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.app.NotificationCompat;

public interface NotificationChannels {

    @Nullable
    NotificationChannel getChannel();

    /**
     * The PendingIntent comes from a factory that receives a Context, so the caller does not need
     * to hold one. onAction may be null; when given, it takes a Context and a
     * NotificationCompat.Builder.
     */
    void addAction(
            @NotNull String actionTitle,
            int icon,
            @NotNull Function1<? super Context, PendingIntent> pendingIntentFactory,
            @Nullable Function2<? super Context, ? super NotificationCompat.Builder, Unit> onAction
    );

    /**
     * Both the channel and the callback may be null.
     */
    void configureChannel(
            @Nullable NotificationChannel channel,
            @Nullable Function2<? super NotificationChannel, ? super Context, Unit> onChannelCreated
    );

    void createChannel();

    void deleteChannel(@NotNull String channelId);
}
