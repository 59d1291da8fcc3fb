/*
 * Binds the ViewPager2 and TabLayout of the task detail layout. bind finds the pager first, then
 * the tab layout, and builds the binding only when both are present under a LinearLayout root.
 * Both inflate overloads end in bind.
 */
package ru.renlero.flex.tasks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import ru.renlero.flex.R;

/**
 * Binds layout/fragment_task_detail.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class FragmentTaskDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Both fields are descendants of rootView from the same inflation, so they belong to one view
     * tree.
     */
    public final ViewPager2 fragmentTaskDetailPager;
    public final TabLayout fragmentTaskDetailTabLayout;

    public FragmentTaskDetailBinding(LinearLayout rootView, ViewPager2 fragmentTaskDetailPager, TabLayout fragmentTaskDetailTabLayout) {
        this.rootView = rootView;
        this.fragmentTaskDetailPager = fragmentTaskDetailPager;
        this.fragmentTaskDetailTabLayout = fragmentTaskDetailTabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTaskDetailBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FragmentTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's root. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_task_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // The pager is searched first, so if both views are missing the error names only the
            // pager id.
            id = R.id.fragment_task_detail_pager;
            ViewPager2 fragmentTaskDetailPager = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTaskDetailPager == null) {
                break missingId;
            }

            id = R.id.fragment_task_detail_tab_layout;
            // The typed assignment casts the generic lookup result, so a view of another class
            // under this id throws ClassCastException.
            TabLayout fragmentTaskDetailTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTaskDetailTabLayout == null) {
                break missingId;
            }

            return new FragmentTaskDetailBinding((LinearLayout) rootView, fragmentTaskDetailPager, fragmentTaskDetailTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and the full resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
