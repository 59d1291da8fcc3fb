/*
 * A final class with no members, holding no state and adding no behaviour.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities;

public final class CitiesDataModule {
}
