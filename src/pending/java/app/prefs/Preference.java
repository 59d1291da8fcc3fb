/*
 * Declares a typed, keyed stored value with a default. It can be read, set, deleted, checked for
 * presence and observed.
 */
package app.prefs;

import id.Observable2;

import org.jetbrains.annotations.NotNull;

public interface Preference<T> {
    @NotNull
    Observable2<T> asObservable();

    @NotNull
    String key();

    boolean isSet();

    @NotNull
    StorageKey storageKey();

    T get();

    T defaultValue();

    void delete();

    void set(T value);

    /**
     * Converts values to and from a String form for storage.
     */
    public interface Serializer<T> {
        T deserialize(@NotNull String serialized);

        @NotNull
        String serialize(T value);
    }
}
