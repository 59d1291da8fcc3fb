package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.renlero.flex.selfreg.base.presentation.view.button.SelfRegProgressButton;
import ru.renlero.flex.selfreg.base.presentation.view.cell.TitleSubtitleCellView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the root layout and the progress button.
 */
public final class ProgressButtonBinding implements ViewBinding {

    public final SelfRegProgressButton progressButton;
    public final ConstraintLayout rootLayout;

    /**
     * The four TitleSubtitleCellView arguments share one type, so the compiler cannot check their
     * order.
     */
    public ProgressButtonBinding(
            ConstraintLayout rootView,
            SelfRegProgressButton progressButton,
            TitleSubtitleCellView firstCell,
            TitleSubtitleCellView secondCell,
            TitleSubtitleCellView thirdCell,
            TitleSubtitleCellView fourthCell
    ) {
        this.rootLayout = rootView;
        this.progressButton = progressButton;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
