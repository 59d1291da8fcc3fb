package app.forms;

import org.jetbrains.annotations.NotNull;

public interface PersonalDataItem {

    @NotNull
    PersonalDataField getId();

    @NotNull
    FieldType getType();

    @NotNull
    String getValue();

    boolean isEnabled();

    boolean isValid();
}
