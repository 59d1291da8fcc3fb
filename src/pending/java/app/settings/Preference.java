package app.settings;

import id.o_2;

import org.jetbrains.annotations.NotNull;

public interface Preference<T> {

    T getValue();

    void setValue(T t);

    void delete();

    T getDefaultValue();

    @NotNull
    o_2<T> asObservable();

    /**
     * Converts a value to a non-null string and back.
     */
    interface Converter2<T> {

        @NotNull
        String serialize(T value);

        T deserialize(@NotNull String string);
    }
}
