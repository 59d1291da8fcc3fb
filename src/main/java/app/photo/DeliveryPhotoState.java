/*
 * Delivery photo states, each tying a progress flag to the icon, title string and color resources
 * used to show it.
 */
package app.photo;

import ru.renlero.flex.R;

public enum DeliveryPhotoState {
    /**
     * Only this state is in progress, and it passes -1 where the others pass an icon resource.
     */
    IN_PROGRESS(true, -1, R.string.fragment_delivery_to_door_photo_state_progress, R.color.textColorTertiary),
    DONE(false, R.drawable.ic_photo, R.string.fragment_delivery_to_door_photo_state_done, R.color.accentSecondary),
    FAILURE(false, R.drawable.ic_photo_error, R.string.fragment_delivery_to_door_photo_state_error, R.color.colorAccentAlert);

    public final boolean inProgress;

    public final int iconRes;

    public final int titleRes;

    public final int colorRes;

    DeliveryPhotoState(boolean state, int iconRes, int titleRes, int colorRes) {

        inProgress = state;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.colorRes = colorRes;
    }
}
