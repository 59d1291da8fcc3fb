/*
 * An empty final class with no fields or methods and only the implicit default constructor.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes;

public final class DeliveryTypesDataModule {
}
