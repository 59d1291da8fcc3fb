/*
 * Binds the five views of the item_cyre_vex layout: an expand image, a RecyclerView, two text
 * views and a header background View. inflate creates the tree and delegates to bind, which
 * resolves each id in declaration order. bind throws a NullPointerException naming the first
 * missing view; otherwise it constructs the binding with the root cast to LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/item_cyre_vex.xml: one field a view, looked up by id; getRoot returns the layout's root.
 */
public final class ItemCyreVexBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageHeaderExpand;
    public final RecyclerView recyclerContent;
    public final TextView textCountItems;
    /**
     * Typed as AppCompatTextView, so the view under this id must be an AppCompatTextView or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    public final AppCompatTextView textHeaderTitle;
    /**
     * A plain View; bind only checks that it is present, so any view type satisfies this lookup.
     */
    public final View viewHeaderBackground;

    public ItemCyreVexBinding(LinearLayout rootView, ImageView imageHeaderExpand, RecyclerView recyclerContent, TextView textCountItems, AppCompatTextView textHeaderTitle, View viewHeaderBackground) {
        this.rootView = rootView;
        this.imageHeaderExpand = imageHeaderExpand;
        this.recyclerContent = recyclerContent;
        this.textCountItems = textCountItems;
        this.textHeaderTitle = textHeaderTitle;
        this.viewHeaderBackground = viewHeaderBackground;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCyreVexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCyreVexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent, when given, only shapes layout parameters. addView
        // below attaches on request and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_cyre_vex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCyreVexBinding bind(View rootView) {
        int id;
        // The block's label lets each null check jump straight to the error path. For example, if
        // only view_header_background is missing, the first four lookups succeed and id ends as
        // R.id.view_header_background.
        missingId: {
            id = R.id.image_header_expand;
            ImageView imageHeaderExpand = ViewBindings.findChildViewById(rootView, id);
            if (imageHeaderExpand == null) {
                break missingId;
            }

            id = R.id.recycler_content;
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.text_count_items;
            TextView textCountItems = ViewBindings.findChildViewById(rootView, id);
            if (textCountItems == null) {
                break missingId;
            }

            id = R.id.text_header_title;
            AppCompatTextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderTitle == null) {
                break missingId;
            }

            id = R.id.view_header_background;
            View viewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBackground == null) {
                break missingId;
            }

            return new ItemCyreVexBinding((LinearLayout) rootView, imageHeaderExpand, recyclerContent, textCountItems, textHeaderTitle, viewHeaderBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
