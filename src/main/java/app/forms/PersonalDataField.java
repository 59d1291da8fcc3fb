/*
 * Enumerates the fields of a personal-data form, each carrying a fixed string key; one method
 * picks out the four constants for previous names.
 */
package app.forms;

import org.jetbrains.annotations.NotNull;

public enum PersonalDataField {

    /**
     * Declaration order sets ordinal() and the order of values(), so reordering constants changes
     * anything that relies on either.
     */
    CITY("key_city"),
    DELIVERY_TYPE("key_courier_type"),
    LAST_NAME("key_last_name"),
    FIRST_NAME("key_first_name"),
    PATRONYMIC("key_patronymic"),
    IS_WITHOUT_PATRONYMIC("key_without_patronymic"),
    BIRTHDATE("key_birthdate"),
    EMAIL("key_email"),
    GENDER("key_gender"),
    CITIZENSHIP("key_citizenship"),
    COUNTRY_OF_ISSUE("key_country_of_issue"),
    LAST_NAME_EN("key_last_name_latin"),
    FIRST_NAME_EN("key_first_name_latin"),
    PASSPORT_TYPE("key_passport_type"),
    PASSPORT_NUMBER("key_passport_number"),
    DATE_OF_ISSUE("key_date_of_issue"),
    ISSUED_BY("key_issue_by"),
    IS_CHANGE_FULL_NAME("key_is_change_full_name"),
    LAST_NAME_PAST("key_last_name_past"),
    FIRST_NAME_PAST("key_first_name_past"),
    LAST_NAME_EN_PAST("key_last_name_en_past"),
    FIRST_NAME_EN_PAST("key_first_name_en_past");

    /** One of the previous-name fields, shown while the name-change checkbox is ticked. */
    public boolean isPreviousName() {
        // Identity comparison is exact for enum constants; a new past-name constant returns false
        // until it is added here.
        return this == LAST_NAME_PAST || this == FIRST_NAME_PAST || this == LAST_NAME_EN_PAST || this == FIRST_NAME_EN_PAST;
    }

    @NotNull
    public final String key;

    /**
     * Each constant passes its key once, when the enum class initialises; nothing checks that keys
     * are distinct.
     */
    PersonalDataField(String str) {
        this.key = str;
    }
}
