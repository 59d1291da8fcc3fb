/*
 * Five loader codes, declared in the order of their numbers.
 */
package app.loader;

public enum LoaderCode {
    LOADER_200,
    LOADER_300,
    LOADER_400,
    LOADER_500,
    LOADER_600,
}
