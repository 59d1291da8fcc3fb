/*
 * Binds ten views under a ConstraintLayout root. bind walks a fixed array of ids, stores each
 * found view in a parallel array, and throws at the first id with no view. Only after all ten are
 * found does it cast each slot to its field type and call the private constructor. The ids order
 * and the cast order must match, because slot i of the views array feeds the i-th constructor
 * argument.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_client_info.xml, the client block of the task screens: type, address, name, the sync icon and
 * the order marks. Field names are the ones the task fragments read.
 */
public final class ViewClientInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView clientType;
    public final ImageView imageSyncIcon;
    public final TextView address;
    public final TextView clientName;
    public final ImageView viewClientInfoIconPremium;
    public final ImageView viewClientInfoIconAlcohol;
    public final ImageView viewClientInfoIconJewellery;
    public final ImageView viewClientInfoIconAdult;
    public final ImageView viewClientInfoIconPrepaid;
    public final ImageView viewClientInfoIconCallProhibited;

    /**
     * Private, so bind is the only way to build an instance and every field comes from its lookup
     * loop.
     */
    private ViewClientInfoBinding(ConstraintLayout rootView, TextView clientType, ImageView imageSyncIcon, TextView address,
            TextView clientName, ImageView premium, ImageView alcohol, ImageView jewellery, ImageView adult, ImageView prepaid,
            ImageView callProhibited) {
        this.rootView = rootView;
        this.clientType = clientType;
        this.imageSyncIcon = imageSyncIcon;
        this.address = address;
        this.clientName = clientName;
        this.viewClientInfoIconPremium = premium;
        this.viewClientInfoIconAlcohol = alcohol;
        this.viewClientInfoIconJewellery = jewellery;
        this.viewClientInfoIconAdult = adult;
        this.viewClientInfoIconPrepaid = prepaid;
        this.viewClientInfoIconCallProhibited = callProhibited;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, only the three-argument overload exists here; callers without a
     * parent pass null and false.
     */
    public static ViewClientInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_client_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewClientInfoBinding bind(View rootView) {
        // Order matters: index 0 is the type text, 1 the sync icon, 2 the address, 3 the name,
        // then the six icons in constructor order. For example, views[1] is cast to ImageView and
        // becomes imageSyncIcon.
        int[] ids = {R.id.view_client_info_type, R.id.image_sync_icon, R.id.view_client_info_address, R.id.view_client_info_name,
            R.id.view_client_info_icon_premium, R.id.view_client_info_icon_alcohol, R.id.view_client_info_icon_jewellery,
            R.id.view_client_info_icon_adult, R.id.view_client_info_icon_prepaid, R.id.view_client_info_icon_call_prohibited};
        // Parallel to ids: views[i] holds the child found for ids[i].
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first id in array order that has no view, so later ids are not
                // searched. For example, a missing name text throws after three successful
                // lookups.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Casts happen only here, after all lookups, so a view of the wrong class under some id
        // throws ClassCastException rather than the missing-view error. The root must be a
        // ConstraintLayout.
        return new ViewClientInfoBinding((ConstraintLayout) rootView, (TextView) views[0], (ImageView) views[1], (TextView) views[2],
            (TextView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7],
            (ImageView) views[8], (ImageView) views[9]);
    }
}
