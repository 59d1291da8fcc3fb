/*
 * Lists the four menu sections: learning materials, tax, my shifts and about app.
 */
package app.menu2;

public enum MenuSection {
    LEARNING_MATERIALS, TAX, MY_SHIFTS, ABOUT_APP
}
