package app.settings;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface Preference<T> {

    T getValue();

    void setValue(T t);

    void delete();

    T getDefaultValue();

    @NotNull
    Observable<T> asObservable();

    /**
     * Converts a value to a non-null string and back.
     */
    interface Converter2<T> {

        @NotNull
        String serialize(T value);

        T deserialize(@NotNull String string);
    }
}
