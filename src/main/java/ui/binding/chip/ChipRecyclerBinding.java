/*
 * Holds the views of an expandable cargo group: a header made of a title, a quantity chip, an
 * expand image and a Group, plus two plain views and a RecyclerView for the items. bind looks up
 * each child by id under the root and passes them to the constructor in a fixed order. The getters
 * named after the ids then return those same objects.
 */
package ui.binding.chip;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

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
 * getRoot returns the ConstraintLayout; every other field is a child found by id inside it.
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

    /** Binds item_seller_content: a group's header (title, quantity chip, expand arrow), its divider and cargo list. */
    public static ChipRecyclerBinding bind(View rootView) {
        // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
        // findChildViewById returns null for an id it cannot find, so a field is null when the
        // layout lacks that view. The argument order must match the constructor; for example,
        // view_header_background lands in topDivider.
        return new ChipRecyclerBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.chip_header_quantity),
                ViewBindings.findChildViewById(rootView, R.id.group_header),
                ViewBindings.findChildViewById(rootView, R.id.image_header_expand),
                ViewBindings.findChildViewById(rootView, R.id.recycler_cargo),
                ViewBindings.findChildViewById(rootView, R.id.text_header_cargo_title),
                ViewBindings.findChildViewById(rootView, R.id.view_header_background),
                ViewBindings.findChildViewById(rootView, R.id.view_header_divider));
    }

    // The views under the names of their layout ids, as the content adapter reads them.
    public Chip getChipHeaderQuantity() {
        return chip;
    }

    public Group getGroupHeader() {
        return group;
    }

    public AppCompatImageView getImageHeaderExpand() {
        return imageView;
    }

    public RecyclerView getRecyclerCargo() {
        return recyclerView;
    }

    public AppCompatTextView getTextHeaderCargoTitle() {
        return textView;
    }

    /**
     * Stays paired with bind: topDivider holds view_header_background and bottomDivider holds
     * view_header_divider.
     */
    public View getViewHeaderBackground() {
        return topDivider;
    }

    public View getViewHeaderDivider() {
        return bottomDivider;
    }
}
