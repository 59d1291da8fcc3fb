package ui.binding.chip;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import ru.renlero.flex.R;

/**
 * Holds the views of a ConstraintLayout-rooted layout, and getRoot returns root. group is a
 * ConstraintLayout Group, which applies visibility to the views it references.
 */
public final class ChipRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Chip chip;
    public final Group group;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textView;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * Every view is stored as given, with no null checks.
     */
    public ChipRecyclerBinding(ConstraintLayout root, Chip chip, Group group, AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView textView, View topDivider, View bottomDivider) {
        this.root = root;
        this.chip = chip;
        this.group = group;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The views under their layout ids' binding names (item_seller_content), as the seller content list reads them. */
    public Group getGroupHeader() {
        return group;
    }

    public AppCompatTextView getTextHeaderCargoTitle() {
        return textView;
    }

    public Chip getChipHeaderQuantity() {
        return chip;
    }

    public RecyclerView getRecyclerCargo() {
        return recyclerView;
    }

    public View getViewHeaderBackground() {
        return topDivider;
    }

    public AppCompatImageView getImageHeaderExpand() {
        return imageView;
    }

    public View getViewHeaderDivider() {
        return bottomDivider;
    }

    /** Binds an inflated item_seller_content row; a missing view throws with its id's name. */
    public static ChipRecyclerBinding bind(View rootView) {
        int[] ids = {R.id.chip_header_quantity, R.id.group_header, R.id.image_header_expand, R.id.recycler_cargo,
                R.id.text_header_cargo_title, R.id.view_header_background, R.id.view_header_divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ChipRecyclerBinding((ConstraintLayout) rootView, (Chip) views[0], (Group) views[1], (AppCompatImageView) views[2],
                (RecyclerView) views[3], (AppCompatTextView) views[4], views[5], views[6]);
    }
}
