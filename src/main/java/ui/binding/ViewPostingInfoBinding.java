/*
 * Gives typed access to the eight views of the posting-info layout, which has no root view of its
 * own and is inflated straight into a caller's parent. inflate adds the layout's children to that
 * parent and hands the parent to bind. bind finds each view by id under it and builds the binding,
 * and getRoot then returns that parent. bind looks the views up in a fixed order and throws as
 * soon as one is absent, so a binding object holds all eight views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

/**
 * Binds layout/view_posting_info.xml: one field a view, looked up by id; getRoot returns the layout's parent.
 */
public final class ViewPostingInfoBinding implements ViewBinding {
    /**
     * The parent the layout was inflated into, not a view from the layout itself; bind stores
     * whatever view it is given.
     */
    private final View rootView;

    public final FrameLayout groupId;
    public final ImageView imagePicture;
    public final TextView textDimensionsValue;
    public final TextView textGroupIdTitle;
    public final TextView textGroupIdValue;
    public final TextView textName;
    public final TextView textWeightValue;
    public final TextView viewStatus;

    public ViewPostingInfoBinding(View rootView, FrameLayout groupId, ImageView imagePicture, TextView textDimensionsValue, TextView textGroupIdTitle, TextView textGroupIdValue, TextView textName, TextView textWeightValue, TextView viewStatus) {
        this.rootView = rootView;
        this.groupId = groupId;
        this.imagePicture = imagePicture;
        this.textDimensionsValue = textDimensionsValue;
        this.textGroupIdTitle = textGroupIdTitle;
        this.textGroupIdValue = textGroupIdValue;
        this.textName = textName;
        this.textWeightValue = textWeightValue;
        this.viewStatus = viewStatus;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewPostingInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout's views can only live inside a parent, so a null parent is refused here
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this call attaches the inflated children to parent; the returned
        // view is not needed because bind searches parent itself.
        inflater.inflate(R.layout.view_posting_info, parent);
        return bind(parent);
    }

    public static ViewPostingInfoBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed,
        // and the code after the block turns it into the error message. For example, if group_id
        // is found but image_picture is not, id is R.id.image_picture and no later ids are tried.
        missingId: {
            id = R.id.group_id;
            FrameLayout groupId = ViewBindings.findChildViewById(rootView, id);
            if (groupId == null) {
                break missingId;
            }

            id = R.id.image_picture;
            ImageView imagePicture = ViewBindings.findChildViewById(rootView, id);
            if (imagePicture == null) {
                break missingId;
            }

            id = R.id.text_dimensions_value;
            TextView textDimensionsValue = ViewBindings.findChildViewById(rootView, id);
            if (textDimensionsValue == null) {
                break missingId;
            }

            id = R.id.text_group_id_title;
            TextView textGroupIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (textGroupIdTitle == null) {
                break missingId;
            }

            id = R.id.text_group_id_value;
            TextView textGroupIdValue = ViewBindings.findChildViewById(rootView, id);
            if (textGroupIdValue == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_weight_value;
            TextView textWeightValue = ViewBindings.findChildViewById(rootView, id);
            if (textWeightValue == null) {
                break missingId;
            }

            id = R.id.view_status;
            TextView viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            return new ViewPostingInfoBinding(rootView, groupId, imagePicture, textDimensionsValue, textGroupIdTitle, textGroupIdValue, textName, textWeightValue, viewStatus);
        }
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // absent view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
