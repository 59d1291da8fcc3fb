/*
 * Binds a card that holds a posting info view. bind finds the child by id and throws if it is
 * absent; otherwise it wraps the card and the child in a new binding.
 */
package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import ru.renlero.flex.tasks.presentation.view.PostingInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.flex.R;

public final class PostingInfoBinding implements ViewBinding {

    public final CardView root;

    public final PostingInfoView postingInfo;

    public PostingInfoBinding(CardView root, PostingInfoView postingInfo) {
        this.root = root;
        this.postingInfo = postingInfo;
    }

    @Override
    public View getRoot() {


        return root;
    }

    /** Binds layout/item_delivery_content_info.xml: the card and its posting info view. */
    public static PostingInfoBinding bind(View rootView) {
        // The generic lookup returns the target type directly, so no cast is needed here; it
        // yields null when no child carries the id.
        PostingInfoView postingInfo = ViewBindings.findChildViewById(rootView, R.id.posting_info);
        if (postingInfo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.posting_info);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a CardView, or this cast throws ClassCastException.
        return new PostingInfoBinding((CardView) rootView, postingInfo);
    }
}
