/*
 * Listens for checked changes on a compound button and re-applies an enabled flag to the owning
 * checkbox add-on view.
 */
package app.ui.settings;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final CheckboxAddonView owner;
    public final boolean enabled;

    public CheckedChangeHandler(CheckboxAddonView owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isChecked is ignored: the value fixed at construction is applied on every change.
        CheckboxAddonView.applyEnabled(owner, enabled);
    }
}
