package app.forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

public final class FieldValueCallback implements o10.a_2 {

    public final MaskedInputViewHolder presenter;
    public final PersonalDataField field;

    public FieldValueCallback(MaskedInputViewHolder presenter, PersonalDataField field) {
        this.presenter = presenter;
        this.field = field;
    }

    @Override
    public final void a(@Nullable String value) {
        MaskedInputViewHolder presenter = this.presenter;
        Function3<PersonalDataField, String, Boolean, Unit> onChanged = presenter.onChanged;
        if (onChanged != null) {
            onChanged.invoke(field, String.valueOf(value), Boolean.FALSE);
        }
        presenter.clearError();
    }

    @Override
    public final void b() {
    }
}
