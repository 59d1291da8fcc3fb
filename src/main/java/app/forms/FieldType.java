package app.forms;

import org.jetbrains.annotations.NotNull;

public interface FieldType {

    final class TextType implements FieldType {
        @NotNull
        public static final FieldType.TextType instance = new FieldType.TextType();
    }

    final class DateType implements FieldType {
        @NotNull
        public static final FieldType.DateType instance = new FieldType.DateType();
    }

    final class ChoiceType implements FieldType {
        @NotNull
        public static final FieldType.ChoiceType instance = new FieldType.ChoiceType();
    }

    final class NumberType implements FieldType {
        @NotNull
        public static final FieldType.NumberType instance = new FieldType.NumberType();
    }
}
