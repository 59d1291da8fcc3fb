/*
 * Maps Android permission name strings to uppercase Russian labels, built once as a static
 * read-only Kotlin map.
 */
package app.support;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class PermissionRationale {
   /**
    * Keys are distinct but values repeat: coarse and fine location share one label, as do read and
    * write storage, so the map cannot be inverted to one permission. An unlisted permission gives
    * null from get.
    */
   @NotNull
   public static final Map<String, String> rationales = MapsKt.mapOf(
         TuplesKt.to("android.permission.POST_NOTIFICATIONS", "ПОКАЗ ПУШ УВЕДОМЛЕНИЙ"),
         TuplesKt.to("android.permission.ACCESS_COARSE_LOCATION", "ДОСТУП К МЕСТОПОЛОЖЕНИЮ"),
         TuplesKt.to("android.permission.ACCESS_FINE_LOCATION", "ДОСТУП К МЕСТОПОЛОЖЕНИЮ"),
         TuplesKt.to("android.permission.CAMERA", "ДОСТУП К КАМЕРЕ"),
         TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", "ДОСТУП К ПАМЯТИ УСТРОЙСТВА"),
         TuplesKt.to("android.permission.READ_EXTERNAL_STORAGE", "ДОСТУП К ПАМЯТИ УСТРОЙСТВА"),
         TuplesKt.to("android.permission.CALL_PHONE", "ОСУЩЕСТВЛЕНИЕ ТЕЛЕФОННЫХ ВЫЗОВОВ")
   );
}
