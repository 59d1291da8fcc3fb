/*
 * Holds a ConstraintLayout root, a progress button and four title-and-subtitle cells, and returns
 * the root from getRoot.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;
import ru.renlero.flex.selfreg.base.presentation.view.cell.TitleSubtitleCellView;

import androidx.viewbinding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {

    public final SelfRegProgressButton progressButton;
    public final ConstraintLayout rootLayout;
    public final TitleSubtitleCellView cellFour;
    public final TitleSubtitleCellView cellOne;
    public final TitleSubtitleCellView cellThird;
    public final TitleSubtitleCellView cellTwo;

    public ProgressButtonBinding(
            ConstraintLayout rootView,
            SelfRegProgressButton progressButton,
            TitleSubtitleCellView firstCell,
            TitleSubtitleCellView secondCell,
            TitleSubtitleCellView thirdCell,
            TitleSubtitleCellView fourthCell
    ) {
        // Cells are stored by argument position, not by matching names. The first goes to
        // cellFour, the second to cellOne, the third to cellThird and the fourth to cellTwo, so
        // callers must pass them in that order to reach the intended fields.
        this.rootLayout = rootView;
        this.progressButton = progressButton;
        this.cellFour = firstCell;
        this.cellOne = secondCell;
        this.cellThird = thirdCell;
        this.cellTwo = fourthCell;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
