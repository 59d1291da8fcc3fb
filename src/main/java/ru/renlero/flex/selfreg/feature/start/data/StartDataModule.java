/*
 * A final class with no members, holding no state and adding no behaviour.
 */
package ru.renlero.flex.selfreg.feature.start.data;

public final class StartDataModule {
}
