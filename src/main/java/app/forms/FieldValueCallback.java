/*
 * Bridges the masked-input formatter to the view holder: each formatted value is reported for one
 * form field and the holder's error is then cleared.
 */
package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class FieldValueCallback implements ru.tinkoff.decoro.watchers.FormattedValueCallback {

    public final MaskedInputViewHolder presenter;
    public final PersonalDataField field;

    public FieldValueCallback(MaskedInputViewHolder presenter, PersonalDataField field) {
        this.presenter = presenter;
        this.field = field;
    }

    @Override
    public final void onValueFormatted(@Nullable String value) {
        MaskedInputViewHolder presenter = this.presenter;
        Function3<PersonalDataField, String, Boolean, Unit> onChanged = presenter.getOnChanged();
        // With no listener set, the value is not reported, yet the error is still cleared below.
        if (onChanged != null) {
            // String.valueOf turns a null value into the text "null" instead of passing null on;
            // the third argument is always false here.
            onChanged.invoke(field, String.valueOf(value), Boolean.FALSE);
        }
        presenter.clearError();
    }

    @Override
    public final void onCleared() {
    }
}
