/*
 * Lets the car brand screen reach its search view and brand list through fields. inflate creates
 * the layout and passes its root to bind, which looks up the list before the search view. bind
 * then casts the root to LinearLayout, or throws naming the first view it cannot find.
 */
package ru.renlero.flex.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SearchView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_car_brand.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentCarBrandBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerBrands;
    public final SearchView searchBrand;

    public FragmentCarBrandBinding(LinearLayout rootView, RecyclerView recyclerBrands, SearchView searchBrand) {
        this.rootView = rootView;
        this.recyclerBrands = recyclerBrands;
        this.searchBrand = searchBrand;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCarBrandBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentCarBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the binding can attach it itself; with attachToParent true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.fragment_car_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCarBrandBinding bind(View rootView) {
        int id;
        // With recycler_brands present and search_brand absent, the break leaves id at
        // search_brand, which the message then names.
        missingId: {
            id = R.id.recycler_brands;
            RecyclerView recyclerBrands = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBrands == null) {
                break missingId;
            }

            id = R.id.search_brand;
            SearchView searchBrand = ViewBindings.findChildViewById(rootView, id);
            if (searchBrand == null) {
                break missingId;
            }

            return new FragmentCarBrandBinding((LinearLayout) rootView, recyclerBrands, searchBrand);
        }
        // getResourceName gives the id's package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
