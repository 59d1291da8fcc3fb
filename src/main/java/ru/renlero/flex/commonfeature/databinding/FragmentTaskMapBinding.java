package ru.renlero.flex.commonfeature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_task_map.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaskMapBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout controlsContainer;
    public final MaterialButton fragmentMapLocationBtn;
    public final MaterialButton fragmentMapTimeIntervalsBtn;
    public final MaterialButton fragmentMapZoomInBtn;
    public final MaterialButton fragmentMapZoomOutBtn;
    public final RecyclerView mapObjectList;
    public final ru.renlero.mapsdk.OzonMapView mapView;

    public FragmentTaskMapBinding(LinearLayout rootView, FrameLayout controlsContainer, MaterialButton fragmentMapLocationBtn, MaterialButton fragmentMapTimeIntervalsBtn, MaterialButton fragmentMapZoomInBtn, MaterialButton fragmentMapZoomOutBtn, RecyclerView mapObjectList, ru.renlero.mapsdk.OzonMapView mapView) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.fragmentMapLocationBtn = fragmentMapLocationBtn;
        this.fragmentMapTimeIntervalsBtn = fragmentMapTimeIntervalsBtn;
        this.fragmentMapZoomInBtn = fragmentMapZoomInBtn;
        this.fragmentMapZoomOutBtn = fragmentMapZoomOutBtn;
        this.mapObjectList = mapObjectList;
        this.mapView = mapView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskMapBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.controls_container;
            FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_map_location_btn;
            MaterialButton fragmentMapLocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMapLocationBtn == null) {
                break missingId;
            }

            id = R.id.fragment_map_time_intervals_btn;
            MaterialButton fragmentMapTimeIntervalsBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMapTimeIntervalsBtn == null) {
                break missingId;
            }

            id = R.id.fragment_map_zoom_in_btn;
            MaterialButton fragmentMapZoomInBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMapZoomInBtn == null) {
                break missingId;
            }

            id = R.id.fragment_map_zoom_out_btn;
            MaterialButton fragmentMapZoomOutBtn = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMapZoomOutBtn == null) {
                break missingId;
            }

            id = R.id.map_object_list;
            RecyclerView mapObjectList = ViewBindings.findChildViewById(rootView, id);
            if (mapObjectList == null) {
                break missingId;
            }

            id = R.id.mapView;
            ru.renlero.mapsdk.OzonMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            return new FragmentTaskMapBinding((LinearLayout) rootView, controlsContainer, fragmentMapLocationBtn, fragmentMapTimeIntervalsBtn, fragmentMapZoomInBtn, fragmentMapZoomOutBtn, mapObjectList, mapView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
