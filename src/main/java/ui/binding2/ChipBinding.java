/*
 * View binding whose single Chip is also its root view.
 */
package ui.binding2;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipBinding implements androidx.viewbinding.ViewBinding {
    public final Chip chip;

    public ChipBinding(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final View getRoot() {
        return this.chip;
    }
}
