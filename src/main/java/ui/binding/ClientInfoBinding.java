/*
 * Holds the views of the client info layout. bind looks up each required child of a given root by
 * its id in a fixed order, and either returns a binding holding all of them or throws an exception
 * naming the first id it could not find. Callers then reach the layout through the final fields,
 * and getRoot returns the root the binding was built from.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.renlero.flex.R;

import androidx.viewbinding.ViewBinding;

public final class ClientInfoBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView syncIcon;

    public final AppCompatTextView address;

    public final AppCompatImageView adultIcon;

    public final AppCompatImageView alcoholIcon;

    public final AppCompatImageView callProhibitedIcon;

    public final AppCompatImageView jewelleryIcon;

    public final AppCompatImageView premiumIcon;

    public final AppCompatImageView prepaidIcon;

    public final AppCompatTextView clientName;

    public final AppCompatTextView clientType;

    /**
     * Stores the views as given, with no checks; bind is the path that ensures none of them is
     * null.
     */
    public ClientInfoBinding(
            ConstraintLayout root,
            AppCompatImageView syncIcon,
            AppCompatTextView address,
            AppCompatImageView adultIcon,
            AppCompatImageView alcoholIcon,
            AppCompatImageView callProhibitedIcon,
            AppCompatImageView jewelleryIcon,
            AppCompatImageView premiumIcon,
            AppCompatImageView prepaidIcon,
            AppCompatTextView clientName,
            AppCompatTextView clientType) {
        this.root = root;
        this.syncIcon = syncIcon;
        this.address = address;
        this.adultIcon = adultIcon;
        this.alcoholIcon = alcoholIcon;
        this.callProhibitedIcon = callProhibitedIcon;
        this.jewelleryIcon = jewelleryIcon;
        this.premiumIcon = premiumIcon;
        this.prepaidIcon = prepaidIcon;
        this.clientName = clientName;
        this.clientType = clientType;
    }

    @Override
    public View getRoot() {


        return root;
    }

    /**
     * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException,
     * and it must contain all ten views looked up below.
     */
    public static ClientInfoBinding bind(View root) {


        // id of the view looked up last, reported if that view is missing
        int id;
        // Each lookup writes its id into id before its result is tested, so when a test fails id
        // still names the missing view. For example, if the sync icon and address are found but
        // the adult icon is not, control falls out of the checks with id equal to
        // R.id.view_client_info_icon_adult.
        AppCompatImageView syncIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.image_sync_icon);

        // Each nested check runs only if every earlier view was found, so later views are not
        // looked up once one is missing, and only the first missing view is reported.
        if (syncIcon != null) {

            AppCompatTextView address = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_address);

            if (address != null) {

                AppCompatImageView adultIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_adult);

                if (adultIcon != null) {

                    AppCompatImageView alcoholIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_alcohol);

                    if (alcoholIcon != null) {

                        AppCompatImageView callProhibitedIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_call_prohibited);

                        if (callProhibitedIcon != null) {

                            AppCompatImageView jewelleryIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_jewellery);

                            if (jewelleryIcon != null) {

                                AppCompatImageView premiumIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_premium);

                                if (premiumIcon != null) {

                                    AppCompatImageView prepaidIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_icon_prepaid);

                                    if (prepaidIcon != null) {

                                        AppCompatTextView clientName = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_name);

                                        if (clientName != null) {

                                            AppCompatTextView clientType = (AppCompatTextView) ViewBindings.findChildViewById(root, id = R.id.view_client_info_type);

                                            if (clientType != null) {
                                                // Reached only when all ten views were found. The
                                                // root is cast only here, so a root of the wrong
                                                // type surfaces only after every child lookup has
                                                // succeeded.
                                                return new ClientInfoBinding(
                                                        (ConstraintLayout) root,
                                                        syncIcon,
                                                        address,
                                                        adultIcon,
                                                        alcoholIcon,
                                                        callProhibitedIcon,
                                                        jewelleryIcon,
                                                        premiumIcon,
                                                        prepaidIcon,
                                                        clientName,
                                                        clientType);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any failed check falls through to here. getResourceName turns the numeric id into its
        // full resource name for the message, and throwing means no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
